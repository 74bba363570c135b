/*
 * Forwards each Qa request, with its int ids, filters and page numbers or its search string,
 * unchanged to the QaRepository in the inherited mRepository field, together with the caller's
 * OnNetWorkListener. All methods are void and share one guard: if mRepository is null nothing is
 * sent and the listener is never called.
 */
package com.quavizo.app.core.vm.community.qa;

import android.app.Application;

import com.quavizo.app.core.data.repository.community.qa.QaRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

public class QaViewModel extends BaseViewModel<QaRepository> {

    public QaViewModel(Application application) {
        super(application);
    }


    /**
     * The three ints go through as type, category, page, and the repository receives them in
     * exactly that order.
     */
    public void requestQaList(final int type, final int category, final int page, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaList(type, category, page,onNetWorkListener);
        }
    }

    public void requestQaDetail(final int id, final int type, final int tag_id, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaDetail(id, type, tag_id,onNetWorkListener);
        }
    }




    /**
     * wd is passed as given, with no null, empty or trim check here, so a blank search term
     * reaches the repository unchanged.
     */
    public void requestQaSearch(final int category, final String wd, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaSearch(category, wd, onNetWorkListener);
        }
    }

    /**
     * Takes the same arguments as requestQaSearch and differs only in the repository method it
     * calls.
     */
    public void requestQaSearchTag(final int category, final String wd, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaSearchTag(category, wd, onNetWorkListener);
        }
    }






    public void requestQaAnswers(final int id, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaAnswers(id,onNetWorkListener);
        }
    }


    /**
     * id leads the same type, category and page trio used by requestQaList.
     */
    public void requestQaAnswerPage(final int id,final int type, final int category, final int page, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaAnswerPage(id,type, category, page,onNetWorkListener);
        }
    }

    public void requestQaQuestion(final int id, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaQuestion(id,onNetWorkListener);
        }
    }

    public void requestQaAccept(final int id, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaAccept(id,onNetWorkListener);
        }
    }

    public void requestQaCategory(final int category, final OnNetWorkListener onNetWorkListener) {

        if (mRepository != null) {
            mRepository.requestQaCategory(category,onNetWorkListener);
        }
    }
}
