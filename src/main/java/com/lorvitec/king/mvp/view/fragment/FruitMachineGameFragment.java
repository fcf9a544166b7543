/*
 * Hosts a FruitMachineGameView: initView starts the game, and each tap on the c_ view calls the
 * game view's addKnife.
 */
package com.lorvitec.king.mvp.view.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.walking.king.R;
import com.lorvitec.king.widget.FruitMachineGameView;

import java.util.List;

public class FruitMachineGameFragment extends BaseMvpFragment {

    @BindView(R.id.gy)
    public FruitMachineGameView mFruitMachineGameView;

    @Override
    public int getLayoutId() {
        return R.layout.dn;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View rootView) {
        mFruitMachineGameView.initGame();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    /**
     * Each tap forwards exactly one addKnife call; this fragment keeps no count or state of its
     * own.
     */
    @OnClick(R.id.c_)
    public void addKnife() {
        mFruitMachineGameView.addKnife();
    }
}
