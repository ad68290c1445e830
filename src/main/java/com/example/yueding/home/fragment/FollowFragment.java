/*
 * Inflates the follow layout, binds two RadarView fields from it by id, and adds nothing to the
 * base class's view setup.
 */
package com.example.yueding.home.fragment;

import butterknife.BindView;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.widget.view.RadarView;

@SuppressWarnings("ALL")
public class FollowFragment extends BaseFragment {

    @BindView(R.id.hetj_radarview)
    RadarView hetj_radarview;
    @BindView(R.id.radarview)
    RadarView radarview;

    public FollowFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initViews() {
        super.initViews();

    }

}
