package com.quavizo.app.core.data.repository.community.qa;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.qa.QaAnswerListVo;
import com.quavizo.app.core.data.model.community.qa.QaDetailVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game questions and answers. The REST API has no paths for them, so each call goes to the legacy
 * endpoint under its own {@code api} name.
 */
public class QaRepository extends BaseRepository {

    public void requestQaList(int type, int category, int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("type", String.valueOf(type));
        params.put("category", String.valueOf(category));
        params.put("page", String.valueOf(page));
        callLegacy("qa_list", params, BaseVo.class, listener);
    }

    public void requestQaDetail(int id, int type, int tagId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        params.put("tag_id", String.valueOf(tagId));
        callLegacy("qa_detail", params, QaDetailVo.class, listener);
    }

    public void requestQaSearch(int category, String wd, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("category", String.valueOf(category));
        params.put("wd", wd);
        callLegacy("qa_search", params, BaseVo.class, listener);
    }

    public void requestQaSearchTag(int category, String wd, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("category", String.valueOf(category));
        params.put("wd", wd);
        callLegacy("qa_search_tag", params, BaseVo.class, listener);
    }

    public void requestQaAnswers(int id, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        callLegacy("qa_answers", params, QaAnswerListVo.class, listener);
    }

    public void requestQaAnswerPage(int id, int type, int category, int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        params.put("category", String.valueOf(category));
        params.put("page", String.valueOf(page));
        callLegacy("qa_answer_page", params, BaseVo.class, listener);
    }

    public void requestQaQuestion(int id, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        callLegacy("qa_question", params, BaseVo.class, listener);
    }

    public void requestQaAccept(int id, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        callLegacy("qa_accept", params, BaseVo.class, listener);
    }

    public void requestQaCategory(int category, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("category", String.valueOf(category));
        callLegacy("qa_category", params, BaseVo.class, listener);
    }
}
