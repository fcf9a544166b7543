package com.lorvitec.king.mvp.view.fragment;

import android.view.View;

import com.face.base.framework.BaseMvpFragment;
import com.lorvitec.king.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.walking.king.R;

/**
 * The answer page, tab 2 of MainActivity: each of its two entries opens the answer red bag, in
 * type 0 and type 1.
 */
public class AnswerQuestionFragment extends BaseMvpFragment {

    public static AnswerQuestionFragment newInstance() {
        return new AnswerQuestionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public void initListener(View rootView) {
        rootView.findViewById(R.id.answer_type_0).setOnClickListener(this);
        rootView.findViewById(R.id.answer_type_1).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every view other than answer_type_1 opens type 0, so only the two entries above should
        // use this fragment as their click listener.
        AnswerQuestionRedBagActivity.startActivity(getActivity(), v.getId() == R.id.answer_type_1 ? 1 : 0);
    }
}
