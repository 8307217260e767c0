/*
 * Last step of the profile setup. It shows the learning methods passed from step two in a list and
 * keeps the tapped method's key. On the start button it posts the nickname, English name, period
 * and method to the server. On success it stores a preference flag, calls ActivityStack.finishAll
 * and opens MainActivity; on any failure it only closes the loading dialog and leaves the page
 * open.
 */
package com.braveren.ielts.ui.login.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braveren.ielts.R;
import com.braveren.ielts.adapter.InformationMethodAdapter;
import com.braveren.ielts.bean.BaseBean;
import com.braveren.ielts.net.BaseObserver;
import com.braveren.ielts.ui.main.MainActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.api.ApiClient;
import app.ui.span.dialog.LoadingDialog;
import app.util.ActivityStack;
import app.util.ClickFilter;
import app.util.PrefsHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * description 学习方式 录入页面
 */
public class InformationThreeActivity extends InformationBaseActivity {

    private InformationMethodAdapter methodAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_second_layout_ac);
        Intent intent = getIntent();
        try {
            // getParcelableArrayListExtra returns null when the extra is absent; addAll then
            // throws, the exception is only printed, and methods stays empty.
            methods.addAll(intent.getParcelableArrayListExtra("methodsBeans"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nickName = intent.getStringExtra("nickName");
        englishName = intent.getStringExtra("englishName");
        // These defaults of 0 apply only when step two did not send the value.
        subjectId = intent.getIntExtra("subjectId", 0);
        periodId = intent.getIntExtra("periodId", 0);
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
        // The back arrow hidden a few lines above is shown again here; tapping it finishes this
        // page and returns to step two.
        backButton.setVisibility(View.VISIBLE);
        titleView.setText("您期望的学习方式 ");
        hintLayout.setVisibility(View.GONE);
        // Enabled at once because methodId is preset to the first method's key below.
        ClickFilter.setViewEnabled(true, nextButton);
        recyclerView.setVisibility(View.VISIBLE);
        nextButton.setText("开始学习");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Presets the first method's key so submitting works without a tap; with an empty list,
        // methodId keeps its int default of 0.
        if (!methods.isEmpty()) {
            methodId = methods.get(0).getKey();
        }
        methodAdapter = new InformationMethodAdapter(R.layout.item_information_method
                , methods);
        recyclerView.setAdapter(methodAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        methodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter built on methods, so it indexes the same
                // list.
                methodId = methods.get(position).getKey();
                methodAdapter.setSelectedPosition(position);

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInfo();
            }
        });
    }

    /**
     * 提交信息录入结果
     */
    private void submitInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("register_platform", "android");
        map.put("nickname", nickName);
        map.put("en_name", englishName);
        // Ints enter the string map by concatenation; for example, a period key of 3 is sent as
        // "3".
        map.put("preparation_period", periodId + "");
        map.put("learning_method", methodId + "");
        LoadingDialog.show(this, "");
        ApiClient.getInstance().getApiService().submitCompleteStep(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this){
            @Override
            public void onSuccess(BaseBean<Object> resp) {
                // Stores true under "information" before leaving this page.
                PrefsHelper.putBoolean("information", true);
                LoadingDialog.dismiss();
                // finishAll runs before startActivity, and the Intent still uses this activity as
                // its context.
                ActivityStack.finishAll();
                Intent intent = new Intent(InformationThreeActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onNetworkError(Throwable e, boolean isNetworkError) {
                // Network failures reuse the API error path, so both only dismiss the loading
                // dialog and keep the page open for another tap.
                onApiError(0, "");
            }

            @Override
            public void onApiError(int code, String message) {
                LoadingDialog.dismiss();
            }

        });
    }
}
