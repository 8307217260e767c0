/*
 * Second step of the profile setup. It shows the preparation periods from step one in a
 * three-column grid and keeps the tapped period's key. It then forwards the earlier answers, that
 * key and the method list to InformationThreeActivity.
 */
package com.braveren.ielts.ui.login.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.ielts.R;
import com.braveren.ielts.adapter.InformationPeriodAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ClickFilter;
import app.util.LogUtils;

/**
 * description 学习周期 录入页面
 */
public class InformationTwoActivity extends InformationBaseActivity {

    private InformationPeriodAdapter periodAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_second_layout_ac);
        Intent intent = getIntent();
        try {
            // Both lists share one try block: if the periods extra is absent, addAll(null) throws
            // before methods is read, both stay empty, and the error is only printed.
            periods.addAll(intent.getParcelableArrayListExtra("periodsBeans"));
            methods.addAll(intent.getParcelableArrayListExtra("methodsBeans"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nickName = intent.getStringExtra("nickName");
        englishName = intent.getStringExtra("englishName");
        // The default of 0 applies only when the extra is missing; step one always puts it.
        subjectId = intent.getIntExtra("subjectId", 0);
        initView();
    }

    /**
     * 初始化 view
     */
    private void initView() {
        backButton = findViewById(R.id.iv_pwd_back);
        backButton.setVisibility(View.INVISIBLE);
        titleView = findViewById(R.id.tv_information_title);
        hintLayout = findViewById(R.id.ll_information_hint);
        nickNameInput = findViewById(R.id.et_information_nickname);
        subjectView = findViewById(R.id.tv_information_subject);
        recyclerView = findViewById(R.id.rv_information_subject);
        nextButton = findViewById(R.id.tv_s_next);
        backButton.setVisibility(View.VISIBLE);
        titleView.setText("您的备考周期");
        hintLayout.setVisibility(View.GONE);
        // Enabled at once because periodId is preset to the first period's key below.
        ClickFilter.setViewEnabled(true, nextButton);
        recyclerView.setVisibility(View.VISIBLE);
        // Three columns, so five periods, for example, lay out as a row of three and then a row of
        // two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        periodAdapter = new InformationPeriodAdapter(R.layout.item_information_period, periods);
        recyclerView.setAdapter(periodAdapter);
        LogUtils.d("information", "periodsBeans: " + periods.size());
        // With an empty list, periodId keeps its int default of 0 and is still forwarded.
        if (!periods.isEmpty()) {
            periodId = periods.get(0).getKey();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        periodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes periods because the adapter was built on that same list.
                periodId = periods.get(position).getKey();
                periodAdapter.setSelectedPosition(position);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InformationTwoActivity.this, InformationThreeActivity.class);
                // Step three reads only the method list, and these keys must match the ones read
                // in InformationThreeActivity.onCreate.
                intent.putParcelableArrayListExtra("methodsBeans", methods);
                intent.putExtra("nickName", nickName);
                intent.putExtra("englishName", englishName);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("periodId", periodId);
                startActivity(intent);
            }
        });
    }
}
