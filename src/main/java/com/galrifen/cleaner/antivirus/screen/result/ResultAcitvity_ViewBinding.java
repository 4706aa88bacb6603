/*
 * Binds the result screen's views from an inflated root into the fields of a ResultAcitvity, one
 * required lookup per field, with no click handling. Each lookup throws if its id is absent, and
 * each castView throws if the view is not the expected class. A mismatch therefore surfaces while
 * the constructor runs, which must be on the UI thread.
 */
package com.galrifen.cleaner.antivirus.screen.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galrifen.cleaner.antivirus.R;

public class ResultAcitvity_ViewBinding implements Unbinder {
    @UiThread
    public ResultAcitvity_ViewBinding(ResultAcitvity target, View source) {
        target.rcvFunctionSuggest = Utils.castView(Utils.findRequiredView(source, R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'"), R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'", RecyclerView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.imgDone = Utils.castView(Utils.findRequiredView(source, R.id.imgDone, "field 'imgDone'"), R.id.imgDone, "field 'imgDone'", LottieAnimationView.class);
        target.imCongratulation = Utils.castView(Utils.findRequiredView(source, R.id.img_congratulations, "field 'imCongratulation'"), R.id.img_congratulations, "field 'imCongratulation'", LottieAnimationView.class);
        // castView checks that the element with id ll_infor is a NestedScrollView, matching the
        // field's type.
        target.scvInfor = Utils.castView(Utils.findRequiredView(source, R.id.ll_infor, "field 'scvInfor'"), R.id.ll_infor, "field 'scvInfor'", NestedScrollView.class);
        // These four are stored as plain View with no castView, so any view class in the layout is
        // accepted for them.
        target.llDone = Utils.findRequiredView(source, R.id.ll_done, "field 'llDone'");
        target.llMainResut = Utils.findRequiredView(source, R.id.ll_main_result, "field 'llMainResut'");
        target.llBackground = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
        target.llToolbar = Utils.findRequiredView(source, R.id.layout_padding, "field 'llToolbar'");
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.adsBanner = Utils.castView(Utils.findRequiredView(source, R.id.adsBanner, "field 'adsBanner'"), R.id.adsBanner, "field 'adsBanner'", LinearLayout.class);
    }

    /**
     * Empty: fields set by the constructor stay assigned on the target.
     */
    @Override
    public void unbind() {
    }
}
