/*
 * Holds the views and answers shared by the three profile-setup step pages. Each step binds its
 * own views into these fields and passes the collected values to the next page as Intent extras.
 * subjectId starts at -1, which step one treats as no subject picked.
 */
package com.braveren.ielts.ui.login.info;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braveren.ielts.bean.InformationBean;
import com.braveren.ielts.ui.BaseActivity;

import app.util.ActivityStack;

import java.util.ArrayList;

/**
 * description 信息录入页面的公共基类
 */
public class InformationBaseActivity extends BaseActivity {

    public TextView subjectView;
    public ImageView backButton;
    public TextView titleView;
    public LinearLayout hintLayout;
    public EditText nickNameInput;
    public EditText englishNameInput;
    public RecyclerView recyclerView;
    public TextView nextButton;
    public int subjectId = -1; // 学习科目的id
    public String nickName; // 昵称
    public String englishName; // 英文名
    public ArrayList<InformationBean> categories = new ArrayList<>();
    public ArrayList<InformationBean> periods = new ArrayList<>();
    public ArrayList<InformationBean> methods = new ArrayList<>();
    public int periodId; // 学习周期的key
    public int methodId; // 学习方式的key

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every step page registers here on creation; InformationThreeActivity calls
        // ActivityStack.finishAll after a successful submission, before it opens the main screen.
        ActivityStack.activities.add(this);
    }
}
