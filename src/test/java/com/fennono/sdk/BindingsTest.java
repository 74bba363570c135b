package com.fennono.sdk;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.calvitia.sdk.context.HostContext;
import com.zalvono.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each view binding binds the layout of its name as the host app inflates it. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        HostContext.init(RuntimeEnvironment.getApplication());
        HostContext.attachApplication(RuntimeEnvironment.getApplication());
        String[][] pairs = {
                {"ClickBottomDialogBinding", "click_bottom_dialog"}, {"ClickInputDialogBinding", "click_input_dialog"},
                {"ClickItemGroupBinding", "click_item_group"}, {"ClickRecordItemBinding", "click_record_item"},
                {"ClickSetTimeDialogBinding", "click_set_time_dialog"}, {"ClickStopDialogBinding", "click_stop_dialog"},
                {"ClickTypeDialogBinding", "click_type_dialog"}, {"FloatVideoRecordBinding", "float_video_record"},
                {"FloatVideoRecordListBinding", "float_video_record_list"},
                {"FloatVideoRecordPlayBinding", "float_video_record_play"},
                {"ItemRecordVideoBinding", "item_record_video"},
                {"LayoutGameFloatWindowViewBinding", "layout_game_float_window_view"},
        };
        LayoutInflater inflater = LayoutInflater.from(HostContext.getApplicationContext());
        for (String[] pair : pairs) {
            int layout = R.layout.class.getField(pair[1]).getInt(null);
            View root = inflater.inflate(layout, null);
            Class<?> binding = Class.forName("com.zalvono.sdk.databinding." + pair[0]);
            ViewBinding bound = (ViewBinding) binding.getMethod("bind", View.class).invoke(null, root);
            assertSame(pair[0], root, bound.getRoot());
        }
    }
}
