/*
 * Shows the tools screen. The activity inflates its layout, binds its toolbar and banner fields,
 * and styles the toolbar as a titled bar with a back arrow. It then hosts a new FragmentTool in
 * the container and puts an ad view into the banner. Binding must come after setContentView,
 * because the views it looks up exist only after inflation.
 */
package com.galrifen.cleaner.antivirus.screen.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrifen.cleaner.antivirus.R;
import com.galrifen.cleaner.antivirus.screen.BaseActivity;
import com.galrifen.cleaner.antivirus.screen.main.tool.FragmentTool;

public class MoreToolActivity extends BaseActivity {

  @BindView(R.id.im_back_toolbar)
  public ImageView back;
  @BindView(R.id.tv_toolbar)
  public TextView title;
  @BindView(R.id.ads_banner)
  public LinearLayout adsBanner;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more_tool);
    // Binds against the decor view through MoreToolActivity_ViewBinding, which throws if any bound
    // id is missing.
    ButterKnife.bind(this, getWindow().getDecorView());
    title.setText(getString(R.string.title_tool));
    title.setTextColor(getResources().getColor(R.color.toolbar_text_color));
    back.setImageDrawable(getResources().getDrawable(R.drawable.ic_previous));
    Fragment fragment = new FragmentTool();
    Bundle bundle = new Bundle();
    // The arguments bundle is empty, so the fragment reads no values from it.
    fragment.setArguments(bundle);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // Operation 2 replaces whatever fragment is in the container
    fragmentTransaction.replace(R.id.container, fragment, fragment.getClass().getName());
    // commit is asynchronous, so the fragment attaches when the manager next runs pending
    // transactions, not before this line returns.
    fragmentTransaction.commit();
    // The banner must already be bound, which the earlier bind call guarantees.
    adsBanner.addView(getAdView());
  }

}
