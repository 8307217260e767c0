/*
 * Downloads the question files for one writing material, stores them in the local database, and
 * then shows them in a two-tab pager. The list of parts comes from the API and is walked one part
 * at a time through the shared position index. loadNextQuestion either skips a part whose stored
 * version matches or calls getFile. getFile decrypts and parses the file, saveQuestion writes the
 * rows, and the walk then moves to the next part. When the index passes the end of the list, the
 * loading dialog is closed and the pager is attached.
 */
package com.braveren.ielts.ui.exercise.material.writing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.api.ApiClient
import app.entity.DownloadArgument
import app.entity.DownloadHistory
import app.entity.DownloadQuestion
import app.entity.DownloadRecord
import app.entity.DownloadSummary
import app.entity.DownloadTask2
import app.ui.span.dialog.LoadingDialog
import app.util.AesCrypto
import app.util.LogUtils
import app.util.ToastUtils
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.QuestionBean
import com.braveren.ielts.bean.QuestionInfoBean
import com.braveren.ielts.databinding.FragmentSpeakMaterialBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.ArgumentModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao
import com.braveren.ielts.sql.greendao.WriteDetailModelDao
import com.braveren.ielts.sql.greendao.WritePointModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment
import com.braveren.ielts.ui.exercise.material.speak.free.SpeakQuestionListFragment
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

class WriteMaterialFragment : ExerciseBaseFragment(), CoroutineScope {

    /**
     * MainScope runs launched coroutines on the main thread, and its supervisor job keeps one
     * failed child from cancelling the others. onDestroyView cancels only the children, so the
     * scope can still be used if the view is created again.
     */
    private val scope = MainScope()
    /**
     * Holds every network subscription made by this fragment, so that onDestroyView can drop any
     * requests still in flight.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: FragmentSpeakMaterialBinding
    /**
     * Parts returned by the last successful getMaterialParts call. It is replaced as a whole on
     * each load and read by index through position.
     */
    private val questionList = ArrayList<QuestionInfoBean>()
    /**
     * Index of the part being processed in questionList. It only moves forward, by one step per
     * part, and the chain ends once it equals questionList.size.
     */
    private var position: Int = 0
    private var isFree = false
    /**
     * Passed to FragmentAdapter, where any value other than the speaking type selects the writing
     * tab titles.
     */
    private val type = "ielts_writing"

    companion object {

    }

    /**
     * Lets launch in getFile run inside scope, so those coroutines are cancelled together with the
     * view.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, or no "isFree" key in it, isFree stays false.
        arguments?.let {
            isFree = it.getBoolean("isFree")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpeakMaterialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Called before super so that a download callback cannot reach the binding of a destroyed
        // view, and so that the loading dialog shown during the chain is closed too.
        disposables.clear()
        scope.coroutineContext.cancelChildren()
        LoadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.blankPage.messageText.text = "暂无数据"
        // Without a positive materialId nothing is requested, and the blank page stays visible
        // with its message.
        if (materialId > 0) {
            loadQuestions()
        }
    }


    /**
     * Requests the parts of the current material on the IO scheduler and delivers the result on
     * the main thread. doOnSubscribe registers the subscription in disposables so that it can be
     * cleared when the view goes away.
     */
    private fun loadQuestions() {
        val observable =
            ApiClient.getInstance().getApiService().getMaterialParts(materialId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposables.add(it) }
        observable.subscribe(object : BaseObserver<List<QuestionInfoBean>>(context) {
            override fun onSuccess(bean: BaseBean<List<QuestionInfoBean>>?) {
                // The dialog is not cancellable and stays open across the whole per-part chain. It
                // is closed either when the chain ends in loadNextQuestion or on the null branch
                // below.
                LoadingDialog.show(this@WriteMaterialFragment.context, "题目保存中", false)
                binding.blankPage.root.visibility = View.GONE
                val parts = bean?.data
                // With null data the list and pager are left untouched and the dialog is closed;
                // an empty list goes straight to building the pager.
                if (parts != null) {
                    // Resetting the index before the list is refilled makes the chain start from
                    // the first part, even if an earlier load had moved it forward.
                    position = 0
                    questionList.clear()
                    questionList.addAll(parts)
                    loadNextQuestion()
                } else {
                    LoadingDialog.dismiss()
                }
            }
        })
    }

    /**
     * Handles the part at position, or finishes the walk. A part is skipped and the method calls
     * itself directly, so a run of parts that are already current is walked through in one call
     * stack. Example: with 3 parts where only the second is stale, position 0 is skipped, position
     * 1 goes to getFile, and after saving, position 2 is skipped. At 3, the test 3 > 2 ends the
     * chain.
     */
    private fun loadNextQuestion() {
        if (position > questionList.size - 1) {
            LoadingDialog.dismiss()
            // The pager is built only after every part has been visited, so its child lists read
            // rows that are already saved.
            val adapter = FragmentAdapter(childFragmentManager, type, materialId)
            binding.viewPager.adapter = adapter
            binding.tabLayout.setViewPager(binding.viewPager)
        } else {
            // Looks up the part record that savePartRecord wrote for this user, material and part.
            // Its flags field holds the version that was saved last.
            val part =
                partModelDao.queryBuilder()
                    .where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(materialId),
                        PartModelDao.Properties.PartId.eq(questionList[position].part)
                    )
                    .limit(1)
                    .unique()
            // A part already stored with the current version needs no download
            if (part != null && part.flags == questionList[position].version) {
                position++
                loadNextQuestion()
            } else {
                // getFile continues the chain on its own by advancing position in each of its
                // outcomes.
                getFile(questionList[position])
            }
        }
    }

    /**
     * Fetches the encrypted file of one part. The body is decrypted with the part's iv and parsed
     * as a JSON list of QuestionBean. The network work runs on IO and the callbacks run on the
     * main thread.
     */
    private fun getFile(bean: QuestionInfoBean) {
        val observable =
            ApiClient.getInstance().getApiService().fetchUrl(bean.file_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : Observer<ResponseBody> {
            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onNext(body: ResponseBody) {
                val json = AesCrypto.decryptAes(body?.string(), bean.iv)
                LogUtils.d("question-3", "json: $json")
                // A blank result skips the part without writing a part record, so the part is
                // fetched again on the next load.
                if (json.isNullOrBlank()) {
                    position++
                    loadNextQuestion()
                } else {
                    // This local type is the Moshi list type. It shadows the fragment's type field
                    // only inside this branch.
                    val type: Type = Types.newParameterizedType(List::class.java, QuestionBean::class.java)
                    val adapter = Moshi.Builder().build().adapter<List<QuestionBean>>(type)
                    val questions = adapter.fromJson(json)
                    if (questions != null) {
                        // Saving is a suspend call, and the index is advanced only after it
                        // returns. The part record written at the end of saveQuestion therefore
                        // still refers to questionList[position] for this same part.
                        launch(Dispatchers.Main) {
                            saveQuestion(bean.type, bean.part, questions)
                            position++
                            loadNextQuestion()
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                // A 404 and any other error both show a message naming the part, then skip it. One
                // bad file does not stop the remaining parts from loading.
                if (e is HttpException && e.code() == 404) {
                    ToastUtils.showToastMessage(bean.title + "题目文件不存在，请联系助教")
                } else {
                    ToastUtils.showToastMessage(bean.title + "题目文件错误，" + e?.message)
                }
                position++
                loadNextQuestion()
            }

            override fun onComplete() {}
        })
    }

    /**
     * Creates or updates the part record that loadNextQuestion checks. Storing bean.version in
     * flags is what lets a later load skip this part until the server version changes. On an
     * existing record only flags and url are refreshed.
     */
    private suspend fun savePartRecord(bean: QuestionInfoBean) {
        val part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(bean.part)
            ).limit(1)
            .unique()
        if (part == null) {
            val task = DownloadTask2()
            task.name = userId
            task.index = materialId
            task.total = bean.part
            task.progress = bean.type
            task.flags = bean.version
            task.url = bean.title
            partModelDao.insertOrReplace(task)
        } else {
            part.flags = bean.version
            part.url = bean.title
            partModelDao.update(part)
        }
    }

    /**
     * Replaces the stored questions of one part. First it deletes the rows for this user, material
     * and part, then on the IO dispatcher it upserts each question together with its relations,
     * points and arguments, keyed by material and question id. The part record is written last, so
     * an exception partway through leaves the part marked as stale and it is downloaded again.
     */
    private suspend fun saveQuestion(type: Int, part: Int, list: List<QuestionBean>) {
        LogUtils.d("saveQuestion", "Inter--------------------" + list.size)
        val deleteQ = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.User_id.eq(userId),
                    QuestionModelDao.Properties.Material_id.eq(materialId),
                    QuestionModelDao.Properties.Part.eq(part)
                )
                .list()
        // The delete runs on the caller's dispatcher, before the switch to IO. Questions that are
        // no longer in the file are removed, because the loop below only inserts or updates rows.
        questionModelDao.deleteInTx(deleteQ)

        withContext(Dispatchers.IO) {
            for (bean in list) {
                // The lookup uses bean.part rather than the part argument. A row can still be
                // found when the two differ, or when the same question id appears twice in the
                // list.
                val dbQuestion = questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.User_id.eq(userId),
                            QuestionModelDao.Properties.Material_id.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(bean.part),
                            QuestionModelDao.Properties.Question_id.eq(bean.id)
                        )
                        .limit(1)
                        .unique()
                if (dbQuestion == null) {
                    val question = DownloadQuestion()
                    question.text = userId
                    question.tag = bean.relation_id
                    question.sequence = materialId
                    question.score = bean.part
                    question.type = bean.id
                    question.title = bean.title
                    question.hint = bean.content
                    question.remark = bean.content_image_url
                    question.difficulty = bean.is_new
                    question.timestamp = bean.updated_at
                    question.content = bean.answer
                    // Only the number of answers is stored, not the answers themselves.
                    question.duration = bean.answers?.size ?: 0
                    question.index = bean.tag_id
                    question.explanation = bean.tag
                    question.level = bean.level_key
                    question.answer = bean.level
                    questionModelDao.insertOrReplace(question)
                } else {
                    dbQuestion.tag = bean.relation_id
                    dbQuestion.title = bean.title
                    dbQuestion.hint = bean.content
                    dbQuestion.difficulty = bean.is_new
                    dbQuestion.duration = bean.answers?.size ?: 0
                    dbQuestion.remark = bean.content_image_url
                    dbQuestion.index = bean.tag_id
                    dbQuestion.explanation = bean.tag
                    dbQuestion.level = bean.level_key
                    dbQuestion.answer = bean.level
                    dbQuestion.timestamp = bean.updated_at
                    questionModelDao.update(dbQuestion)
                }

                // Relation, point, argument and detail rows are upserted by their keys and are not
                // deleted first. Rows dropped from the file remain in the database.
                for (relation in bean.relations) {
                    var similar = similarQuestionModelDao.queryBuilder()
                            .where(
                                SimilarQuestionModelDao.Properties.Material_id.eq(materialId),
                                SimilarQuestionModelDao.Properties.Question_id.eq(bean.id.toLong()),
                                SimilarQuestionModelDao.Properties.Relation_id.eq(relation.id)
                            )
                            .limit(1)
                            .unique()
                    if (similar == null) {
                        similar = DownloadRecord()
                        similar.status = materialId
                        similar.userId = bean.id.toLong()
                        similar.type = relation.id
                    }
                    similar.content = relation.content
                    similarQuestionModelDao.insertOrReplace(similar)
                }
                for (point in bean.points) {
                    var record = writePointModelDao.queryBuilder()
                            .where(
                                WritePointModelDao.Properties.Material_id.eq(materialId),
                                WritePointModelDao.Properties.Question_id.eq(bean.id),
                                WritePointModelDao.Properties.Point_id.eq(point.id)
                            )
                            .limit(1)
                            .unique()
                    if (record == null) {
                        record = DownloadSummary()
                        record.level = materialId
                        record.order = bean.id
                        record.score = point.id
                    }
                    record.title = point.content
                    record.summary = point.title
                    writePointModelDao.insertOrReplace(record)
                }

                for (argument in bean.arguments) {
                    var arg = argumentModelDao.queryBuilder()
                            .where(
                                ArgumentModelDao.Properties.Material_id.eq(materialId),
                                ArgumentModelDao.Properties.Question_id.eq(bean.id),
                                ArgumentModelDao.Properties.Argument_id.eq(argument.id)
                            )
                            .limit(1)
                            .unique()
                    if (arg == null) {
                        arg = DownloadArgument()
                        arg.index = materialId
                        arg.exerciseId = bean.id.toLong()
                        arg.order = argument.id
                    }
                    arg.text = argument.content

                    // Details are keyed by material, detail id and argument id, so the same detail
                    // id under two arguments gives two rows.
                    for (detail in argument.details) {
                        var det = detailModelDao.queryBuilder()
                                .where(
                                    WriteDetailModelDao.Properties.Material_id.eq(materialId),
                                    WriteDetailModelDao.Properties.Detail_id.eq(detail.id),
                                    WriteDetailModelDao.Properties.Argument_id.eq(argument.id.toLong())
                                )
                                .limit(1)
                                .unique()
                        if (det == null) {
                            det = DownloadHistory()
                            det.attempts = materialId
                            det.parentId = argument.id.toLong()
                            det.type = detail.id
                        }
                        det.content = detail.content
                        detailModelDao.insertOrReplace(det)
                    }
                    // The argument row is written after its details, and it carries the content
                    // set above.
                    argumentModelDao.insertOrReplace(arg)
                }
            }
            // Runs inside the IO block after all rows for the part are written. position has not
            // moved yet, so this is the part whose file was just parsed.
            savePartRecord(questionList[position])
        }

    }

    /**
     * Builds one page per title and passes the page index to SpeakQuestionListFragment as its
     * position. With this fragment's writing type there are two pages, at index 0 and 1. Only the
     * visible page's fragment is moved to the resumed state.
     */
    @SuppressLint("WrongConstant")
    class FragmentAdapter(
        fm: FragmentManager, private val type: String, private val materialId: Int
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Only the exact speaking value selects the P1 and P2&P3 titles. Every other value,
         * including this fragment's writing type, gets the writing titles.
         */
        private val titles = if (type == "ielts_speaking") {
            listOf("P1", "P2&P3")
        } else {
            listOf("大作文", "小作文")
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return SpeakQuestionListFragment.newInstance(materialId, position, type)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // position comes from the pager and is always below getCount, so the index stays
            // within titles.
            return titles[position]
        }
    }
}
