/*
 * Base for exercise fragments: the user id comes from preferences (empty string when absent), each
 * DAO is fetched lazily from the shared DAO session the first time it is read, and material, part
 * and question ids are copied from the fragment arguments in onCreate.
 */
package com.braveren.ielts.ui.exercise

import android.os.Bundle
import app.database.DatabaseManager
import app.util.PrefsHelper
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.ArgumentModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.RecordAudioModelDao
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao
import com.braveren.ielts.sql.greendao.WriteDetailModelDao
import com.braveren.ielts.sql.greendao.WritePointModelDao
import com.braveren.ielts.ui.BaseFragment

/**
 * 练习基础类
 * 包含题目通用的属性及方法
 */
open class ExerciseBaseFragment :  BaseFragment() {

  /** 用户id */
  val userId: String by lazy {PrefsHelper.getString("uuid")?:""}
  /** 部分数据Dao */
  val partModelDao: PartModelDao by lazy {DatabaseManager.daoSession.partModelDao}
  /** 试题数据Dao */
  val questionModelDao: QuestionModelDao by lazy {DatabaseManager.daoSession.questionModelDao}
  /** 回答数据Dao */
  val answerModelDao: AnswerModelDao by lazy {DatabaseManager.daoSession.answerModelDao}
  /** 论点数据Dao */
  val argumentModelDao: ArgumentModelDao by lazy {DatabaseManager.daoSession.argumentModelDao}
  /** 写作详情数据Dao */
  val detailModelDao: WriteDetailModelDao by lazy {DatabaseManager.daoSession.writeDetailModelDao}
  /** 相似题目数据Dao */
  val similarQuestionModelDao: SimilarQuestionModelDao by lazy {DatabaseManager.daoSession.similarQuestionModelDao}
  /** 写作要点数据Dao */
  val writePointModelDao: WritePointModelDao by lazy {DatabaseManager.daoSession.writePointModelDao}
  /** 录音数据Dao */
  val recordModelDao: RecordAudioModelDao by lazy {DatabaseManager.daoSession.recordAudioModelDao}

  /** 资料id */
  var materialId: Int = 0
  /** 部分id */
  var partId: Int = 0
  /** 试题id */
  var questionId: Int = 0
    /**
     * Unlike materialId and partId, questionId can be assigned only inside this class, so
     * subclasses read it but cannot reassign it.
     */
    private set

  /**
   * The ids are filled here, so code that runs before onCreate, such as onAttach, sees all three
   * as 0.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //传入的数据
    arguments?.apply {
      materialId = getInt("materialId", 0)
      partId = getInt("partId", 0)
      questionId = getInt("questionId", 0)
    }
  }

  companion object {
  }


}
