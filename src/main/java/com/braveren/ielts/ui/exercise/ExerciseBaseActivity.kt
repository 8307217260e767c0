/*
 * Base for exercise screens: the user id comes from preferences (empty string when absent), each
 * DAO is fetched lazily from the shared DAO session on first use, and material, part and question
 * ids are copied from the launching intent in onCreate.
 */
package com.braveren.ielts.ui.exercise

import android.os.Bundle
import app.database.DatabaseManager
import app.util.PrefsHelper
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.BaseActivity

/**
 * 练习基础类
 * 包含题目通用的属性及方法
 */
open class ExerciseBaseActivity :  BaseActivity() {

  /** 用户id */
  val userId: String by lazy {PrefsHelper.getString("uuid")?:""}
  /** 部分数据Dao */
  val partModelDao: PartModelDao by lazy {DatabaseManager.daoSession.partModelDao}
  /** 试题数据Dao */
  val questionModelDao: QuestionModelDao by lazy {DatabaseManager.daoSession.questionModelDao}
  /** 回答数据Dao */
  val answerModelDao: AnswerModelDao by lazy {DatabaseManager.daoSession.answerModelDao}

  /** 资料id */
  var materialId: Int = 0
    /**
     * Only this class assigns materialId, so subclasses can read it but not change it.
     */
    private set
  /** 部分id */
  var partId: Int = 0
  /** 试题id */
  var questionId: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    //传入的数据
    materialId = intent.getIntExtra("materialId", 0)
    // A missing extra yields 0, and all three ids also read 0 before onCreate runs.
    partId = intent.getIntExtra("partId", 0)
    questionId = intent.getIntExtra("questionId", 0)
  }

}
