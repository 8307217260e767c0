/*
 * Downloads a material's question parts into local greenDAO tables, then shows them as tabbed
 * pages of question lists. Once the view exists, the part list is fetched and walked one entry at
 * a time through position. A part whose stored flags already equal the server version is skipped.
 * Otherwise its file is fetched, AES-decrypted with the part's iv, parsed with Moshi and written
 * by saveQuestion and savePart before position advances. When position passes the end, per-part
 * progress is fetched and stored, and only then is the pager adapter built, so its tabs come from
 * rows written earlier; the question tag list is fetched and cached alongside.
 */
package com.braveren.ielts.ui.exercise.material.speak.free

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
import app.entity.DownloadExercise
import app.entity.DownloadHistory
import app.entity.DownloadQuestion
import app.entity.DownloadRecord
import app.entity.DownloadSummary
import app.entity.DownloadTask2
import app.ui.span.dialog.LoadingDialog
import app.util.AesCrypto
import app.util.FileCache
import app.util.LogUtils
import app.util.LoginUtils
import app.util.ToastUtils
import com.braveren.ielts.bean.Answer
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MaterialLevelBean
import com.braveren.ielts.bean.MaterialProgressBean
import com.braveren.ielts.bean.QuestionBean
import com.braveren.ielts.bean.QuestionInfoBean
import com.braveren.ielts.databinding.FragmentSpeakMaterialBinding
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.ArgumentModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao
import com.braveren.ielts.sql.greendao.WriteDetailModelDao
import com.braveren.ielts.sql.greendao.WritePointModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope by delegating to scope, so every bare launch inside the Rx observers
 * below runs in scope and stops with it.
 */
class SpeakMaterialFragment : ExerciseBaseFragment(), CoroutineScope {
    private lateinit var binding: FragmentSpeakMaterialBinding

    /**
     * Its children are cancelled in onDestroyView and the scope itself in onDestroy, so pending
     * save chains stop with the view.
     */
    private val scope = MainScope()

    /**
     * Every Rx subscription made here is added to this container, including the file downloads
     * through onSubscribe.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set from arguments in onCreate; the value "ielts_speaking" switches saveQuestion to storing
     * answers and limits the tabs to parts up to 2, while any other value stores relations,
     * points, arguments and details.
     */
    private var type: String = ""

    /**
     * Only written into the paused field of part rows that savePart inserts; updates to existing
     * rows leave it unchanged.
     */
    private var isFree = false

    /**
     * Index into questionList of the part being checked or downloaded; reset to 0 for each fetched
     * list and read by savePart before it is incremented.
     */
    private var position: Int = 0

    /**
     * Server part list for this material, walked in order by loadNextQuestion.
     */
    private val questionList = arrayListOf<QuestionInfoBean>()

    /**
     * Filled by each FragmentAdapter's init and read by its getCount, getItem and getPageTitle, so
     * its contents match the most recently built adapter.
     */
    private val partList = arrayListOf<DownloadTask2>()

    companion object {
        // Packs the arguments under the keys "materialId", "type" and "isFree"; isFree defaults to
        // false.
        @JvmStatic
        fun newInstance(
            type: String,
            materialId: Int,
            isFree: Boolean = false
        ): SpeakMaterialFragment {
            return SpeakMaterialFragment().apply {
                arguments = Bundle().apply {
                    putInt("materialId", materialId)
                    putString("type", type)
                    putBoolean("isFree", isFree)
                }
            }
        }
    }

    /**
     * Delegating to scope means cancelling scope also cancels every coroutine started with launch
     * in this class.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing type falls back to "ielts_writing"; when arguments itself is null, type
            // keeps its empty default.
            type = it.getString("type") ?: "ielts_writing"
            isFree = it.getBoolean("isFree", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpeakMaterialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blank page stays visible until loadQuestions receives a response, so with no data or
        // a failed request this message is what remains.
        binding.blankPage.messageText.text = "暂无数据"
        // With a materialId of 0 or less, no request is made and only the blank page shows.
        if (materialId > 0) {
            loadQuestions()
            uploadQuestionTags()
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same container can take new subscriptions if the view
        // is created again.
        disposables.clear()
        // Cancels only the children, leaving scope usable for a recreated view; onDestroy cancels
        // the scope for good.
        scope.coroutineContext.cancelChildren()
        // The loading dialog is not cancelable, so it is dismissed here in case the download chain
        // is still running.
        LoadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Final teardown: after this no launch on this scope will run.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Last step of the download chain, reached when loadNextQuestion runs past the end of
     * questionList; it stores per-part progress and then builds the pager.
     */
    private fun getProgress() {
        ApiClient.getInstance()
            .getApiService()
            .getMaterialProgress(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : BaseObserver<List<MaterialProgressBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<MaterialProgressBean>>?) {
                    LoadingDialog.dismiss()
                    bean?.data?.let { progressList ->
                        launch(Dispatchers.Main) {
                            saveProgress(progressList)
                            binding.viewPager.adapter =
                                FragmentAdapter(childFragmentManager, type, materialId)
                            // Binds the tab strip to the pager so its tabs follow the adapter's
                            // count and page titles.
                            binding.tabLayout.setViewPager(binding.viewPager)
                        }
                    }
                    LoadingDialog.dismiss()
                }

                // Network failures are routed to onApiError, which only dismisses the dialog; the
                // pager is then never built.
                override fun onNetworkError(throwable: Throwable?, flag: Boolean) {
                    onApiError(0, "")
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }
            })
    }

    /**
     * Fetches the tag list for the formatted type and stores it as JSON in FileCache; nothing on
     * screen is updated.
     */
    private fun uploadQuestionTags() {
        ApiClient.getInstance()
            .getApiService()
            .getQuestionTags(LoginUtils.formatType(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : BaseObserver<List<MaterialLevelBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<MaterialLevelBean>>?) {
                    bean?.data?.let { answerList ->
                        val adapter = Moshi.Builder().build()
                            .adapter<List<MaterialLevelBean>>(
                                Types.newParameterizedType(MutableList::class.java, MaterialLevelBean::class.java)
                            )
                        // The cache key has the form "v1/exercise/material_question_tags?type="
                        // followed by LoginUtils.formatType(type), so each type has its own entry.
                        answerList.also { list ->
                            FileCache.instance.writeCache(adapter.toJson(list), "v1/exercise/material_question_tags?type=${
                                LoginUtils.formatType(type)
                            }")
                        }
                    }
                }
            })
    }

    /**
     * Start of the download chain: fetches the material's part list and hands it to
     * loadNextQuestion.
     */
    private fun loadQuestions() {
        ApiClient.getInstance()
            .getApiService()
            .getMaterialParts(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : BaseObserver<List<QuestionInfoBean>>(context) {
                override fun onSuccess(bean: BaseBean<List<QuestionInfoBean>>?) {
                    // The dialog is shown non-cancelable and stays up across every part download
                    // until getProgress dismisses it.
                    LoadingDialog.show(this@SpeakMaterialFragment.context, "题目保存中", false)
                    binding.blankPage.root.visibility = View.GONE
                    // A fresh list restarts the walk at index 0; with null data the chain stops
                    // here and only the dialog is dismissed.
                    bean?.data?.let { list ->
                        position = 0
                        questionList.clear()
                        questionList.addAll(list)
                        loadNextQuestion()
                    } ?: LoadingDialog.dismiss()
                }
            })
    }

    /**
     * Walks questionList by recursion: each call handles the entry at position, and either skips
     * it or starts its download, whose callbacks call back in here.
     */
    private fun loadNextQuestion() {
        // For a list of 3, position 3 gives 2 < 3, so the walk ends and progress is fetched;
        // position 2 gives 2 < 2 false, so the third part is handled.
        if (questionList.size - 1 < position) {
            getProgress()
        } else {
            // Looks up the stored part row for this user, material and part id; it is null when
            // the part was never saved or partModelDao is null.
            val questionInfoBean = partModelDao?.let {
                it.queryBuilder().where(
                    PartModelDao.Properties.UserId.eq(userId),
                    PartModelDao.Properties.Material_id.eq(materialId),
                    PartModelDao.Properties.PartId.eq(questionList[position].part)
                ).limit(1)
                    .unique()
            }
            // The stored flags hold the version that savePart wrote, so a stored 5 against a
            // server version of 5 skips the download, while a server version of 6 downloads the
            // file again.
            if (questionInfoBean != null &&
                questionInfoBean.flags == questionList[position].version
            ) {
                position += 1
                loadNextQuestion()
            } else {
                getFile(questionList[position])
            }
        }
    }

    /**
     * Downloads one part file and advances position once it is handled, whether it is saved, blank
     * or failed.
     */
    private fun getFile(bean: QuestionInfoBean) {
        ApiClient.getInstance()
            .getApiService()
            .fetchUrl(bean.file_url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: ResponseBody) {
                    // The body is decrypted with the part's own iv; a null or blank result is
                    // treated as an empty part.
                    val data = AesCrypto.decryptAes(t?.string(), bean.iv)
                    LogUtils.d("question-3", "json: $data")
                    if (data?.isNotBlank() == true) {
                        val adapter = Moshi.Builder().build()
                            .adapter<List<QuestionBean>>(
                                Types.newParameterizedType(MutableList::class.java, QuestionBean::class.java)
                            )
                        adapter.fromJson(data)?.let { list ->
                            launch(Dispatchers.Main) {
                                saveQuestion(bean.part, list)
                                position += 1
                                loadNextQuestion()
                            }
                        }
                    } else {
                        // Blank content is skipped without touching the database, so the part
                        // keeps its old version and is downloaded again next time.
                        position += 1
                        loadNextQuestion()
                    }
                }

                // A 404 and any other error get different toast messages; in both cases the part
                // is skipped and the walk continues.
                override fun onError(e: Throwable) {
                    if (e is HttpException && e.code() == 404) {
                        ToastUtils.showToastMessage("${bean.title}题目文件不存在，请联系助教")
                    } else {
                        ToastUtils.showToastMessage("${bean.title}题目文件错误，${e?.message}")
                    }
                    // Advancing on error keeps one bad file from stopping the remaining parts and
                    // the final progress fetch.
                    position += 1
                    loadNextQuestion()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Writes server progress into existing rows only; parts or questions without a stored row are
     * ignored, and nothing is inserted.
     */
    private suspend fun saveProgress(list: List<MaterialProgressBean>) = withContext(Dispatchers.IO) {
        list.forEach { materialProgressBean ->
            partModelDao?.let { dao ->
                val partModel =
                    dao.queryBuilder().where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(materialId),
                        PartModelDao.Properties.PartId.eq(materialProgressBean.part)
                    ).limit(1)
                        .unique()
                // The part's speed field takes the server percent for that part.
                partModel?.let {
                    partModel.speed = materialProgressBean.percent
                    dao.update(partModel)
                }
            }

            materialProgressBean.questions.forEach { materialQuestionBean ->
                questionModelDao?.let {
                    val questionModel = it.queryBuilder().where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(materialProgressBean.part),
                        QuestionModelDao.Properties.Question_id.eq(materialQuestionBean.material_question_id)
                    ).limit(1)
                        .unique()
                    // Each matched question row's count takes exercise_count from the server.
                    questionModel?.let {
                        it.count = materialQuestionBean.exercise_count
                        questionModelDao?.update(it)
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored questions of one part with the downloaded list and writes the related
     * rows, then records the part itself via savePart.
     */
    private suspend fun saveQuestion(part: Int, list: List<QuestionBean>) {
        LogUtils.d("saveQuestion", "Inter--------------------${list.size}")

        //清除旧的数据
        val query = questionModelDao?.queryBuilder()
            ?.where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(part)
            )
            ?.list()

        // All question rows for this user, material and part are removed before the loop, so
        // questions dropped from the new file do not remain.
        query?.let { questionModelDao?.deleteInTx(it) }

        withContext(Dispatchers.IO) {
            list.forEach { questionBean ->
                val questionModel =
                    questionModelDao?.queryBuilder()
                        ?.where(
                            QuestionModelDao.Properties.User_id.eq(userId),
                            QuestionModelDao.Properties.Material_id.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(questionBean.part),
                            QuestionModelDao.Properties.Question_id.eq(questionBean.id)
                        )
                        ?.limit(1)
                        ?.unique()
                // After the delete, a match exists only for a question whose part differs from the
                // deleted one, or one already inserted earlier in this same list.
                if (null == questionModel) {
                    questionModelDao?.insertOrReplace(DownloadQuestion().apply {
                        // The insert sets every field, including the user, material, part and
                        // question id values; the update branch below rewrites only the content
                        // fields and leaves those untouched.
                        text = this@SpeakMaterialFragment.userId
                        tag = questionBean.relation_id
                        sequence = materialId
                        score = questionBean.part
                        type = questionBean.id
                        title = questionBean.title
                        hint = questionBean.content
                        remark = questionBean.content_image_url
                        difficulty = questionBean.is_new
                        timestamp = questionBean.updated_at
                        content = questionBean.answer
                        duration = questionBean.answers?.size ?: 0
                        index = questionBean.tag_id
                        explanation = questionBean.tag
                        // A level_key of 0 is stored as 100, so 7 stays 7 but 0 becomes 100.
                        level = if (questionBean.level_key != 0) {
                            questionBean.level_key
                        } else {
                            100
                        }
                        answer = questionBean.level
                    })
                } else {
                    questionModel.run {
                        tag = questionBean.relation_id
                        title = questionBean.title
                        hint = questionBean.content
                        difficulty = questionBean.is_new
                        duration = questionBean.answers?.size ?: 0
                        remark = questionBean.content_image_url
                        index = questionBean.tag_id
                        explanation = questionBean.tag
                        level = if (questionBean.level_key != 0) {
                            questionBean.level_key
                        } else {
                            100
                        }
                        answer = questionBean.level
                        content = questionBean.answer
                        timestamp = questionBean.updated_at
                    }
                    questionModelDao?.update(questionModel)
                }

                // Speaking questions store only their answers; a question with a null or empty
                // answer list moves straight to the next question.
                if (type == "ielts_speaking") {
                    if (questionBean.answers.isNullOrEmpty()) {
                        return@forEach
                    } else {
                        saveAnswers(questionBean.part, questionBean.id, questionBean.answers!!)
                    }
                } else {
                    // Non-speaking questions store their relations, keyed by material, question id
                    // and relation id.
                    questionBean.relations.forEach {
                        similarQuestionModelDao?.let { historyModelDao ->
                            val model = historyModelDao
                                .queryBuilder()
                                .where(
                                    SimilarQuestionModelDao.Properties.Material_id.eq(
                                        materialId
                                    ),
                                    SimilarQuestionModelDao.Properties.Question_id.eq(
                                        questionBean.id.toLong()
                                    ),
                                    SimilarQuestionModelDao.Properties.Relation_id.eq(
                                        it.id
                                    )
                                )
                                .limit(1)
                                .unique()

                            if (model == null) {
                                historyModelDao.insertOrReplace(DownloadRecord().apply {
                                    status = materialId
                                    userId = questionBean.id.toLong()
                                    type = it.id
                                    content = it.content
                                })
                            } else {
                                model.run {
                                    content = it.content
                                }
                                // Existing rows are written back with insertOrReplace after only
                                // their content changes.
                                historyModelDao.insertOrReplace(model)
                            }
                        }
                    }

                    // Points are keyed by material, question id and point id; their content and
                    // title are stored on both insert and update.
                    questionBean.points.forEach {
                        writePointModelDao?.let { historyModelDao ->
                            val model = historyModelDao
                                .queryBuilder()
                                .where(
                                    WritePointModelDao.Properties.Material_id.eq(
                                        materialId
                                    ),
                                    WritePointModelDao.Properties.Question_id.eq(
                                        questionBean.id
                                    ),
                                    WritePointModelDao.Properties.Point_id.eq(it.id)
                                )
                                .limit(1)
                                .unique()

                            if (model == null) {
                                historyModelDao.insertOrReplace(DownloadSummary().apply {
                                    level = materialId
                                    order = questionBean.id
                                    score = it.id
                                    title = it.content
                                    summary = it.title
                                })
                            } else {
                                model.run {
                                    title = it.content
                                    summary = it.title
                                }
                                historyModelDao.insertOrReplace(model)
                            }
                        }
                    }

                    // Arguments are keyed by material, question id and argument id; each
                    // argument's details are saved right after it.
                    questionBean.arguments.forEach {
                        argumentModelDao?.let { historyModelDao ->
                            val model = historyModelDao
                                .queryBuilder()
                                .where(
                                    ArgumentModelDao.Properties.Material_id.eq(
                                        materialId
                                    ),
                                    ArgumentModelDao.Properties.Question_id.eq(
                                        questionBean.id
                                    ),
                                    ArgumentModelDao.Properties.Argument_id.eq(
                                        it.id
                                    )
                                )
                                .limit(1)
                                .unique()

                            if (model == null) {
                                historyModelDao.insertOrReplace(DownloadArgument().apply {
                                    index = materialId
                                    exerciseId = questionBean.id.toLong()
                                    order = it.id
                                    text = it.content
                                })
                            } else {
                                model.run {
                                    text = it.content
                                }
                                historyModelDao.insertOrReplace(model)
                            }
                        }

                        // Details are keyed by material, detail id and argument id, without the
                        // question id, and this loop runs even when argumentModelDao is null.
                        it.details.forEach { element ->
                            detailModelDao?.let { historyModelDao ->
                                val model = historyModelDao
                                    .queryBuilder()
                                    .where(
                                        WriteDetailModelDao.Properties.Material_id.eq(
                                            materialId
                                        ),
                                        WriteDetailModelDao.Properties.Detail_id.eq(
                                            element.id
                                        ),
                                        WriteDetailModelDao.Properties.Argument_id.eq(
                                            it.id.toLong()
                                        )
                                    )
                                    .limit(1)
                                    .unique()

                                if (model == null) {
                                    historyModelDao.insertOrReplace(DownloadHistory().apply {
                                        attempts = materialId
                                        parentId = it.id.toLong()
                                        type = element.id
                                        content = element.content
                                    })
                                } else {
                                    model.run {
                                        content = element.content
                                    }
                                    historyModelDao.insertOrReplace(model)
                                }
                            }
                        }
                    }
                }
            }

            // position has not been incremented yet, so this records the part whose file was just
            // parsed, with its version in flags, which lets loadNextQuestion skip it next time.
            savePart(questionList[position])
        }
    }

    /**
     * Inserts or updates each answer, keyed by material, part, question id and answer id; existing
     * rows get only their text and audio fields rewritten.
     */
    private suspend fun saveAnswers(part: Int, id: Int, answers: List<Answer>) {
        answers.forEach { answer ->
            val answerModel = answerModelDao?.let { dao ->
                dao.queryBuilder().where(
                    AnswerModelDao.Properties.Material_id.eq(materialId),
                    AnswerModelDao.Properties.Part.eq(part),
                    AnswerModelDao.Properties.Material_question_id.eq(id),
                    AnswerModelDao.Properties.Answer_id.eq(answer.id)
                ).limit(1)
                    .unique()
            }
            if (answerModel == null) {
                answerModelDao?.insertOrReplace(DownloadExercise().apply {
                    count = materialId
                    level = part
                    sequence = id
                    index = answer.id
                    name = answer.score_range
                    description = answer.title
                    content = answer.summary
                    this.answer = answer.title_audio_url
                    explanation = answer.content
                    hint = answer.content_audio_url
                })
            } else {
                answerModel.run {
                    name = answer.score_range
                    description = answer.title
                    content = answer.summary
                    this.answer = answer.title_audio_url
                    explanation = answer.content
                    hint = answer.content_audio_url
                }
                answerModelDao?.update(answerModel)
            }
        }
    }

    /**
     * An inner class, so it fills the outer partList and uses the fragment's userId and
     * partModelDao; one page is created per stored part row.
     */
    @SuppressLint("WrongConstant")
    inner class FragmentAdapter(
        fragmentManager: FragmentManager,
        private val type: String,
        private val materialId: Int
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Runs on construction, so every new adapter reloads partList from the database in part-id
         * order.
         */
        init {
            partList.clear()
            if (type == "ielts_speaking") {
                // For speaking, only rows with part id 2 or less are loaded, giving one tab for
                // part 1 and one for part 2.
                val query = partModelDao?.queryBuilder()
                    ?.where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(this@SpeakMaterialFragment.materialId),
                        PartModelDao.Properties.PartId.le(2)
                    )
                    ?.orderAsc(PartModelDao.Properties.PartId)
                    ?.list()
                query?.let { partList.addAll(it) }
            } else {
                val query = partModelDao?.queryBuilder()
                    ?.where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(this@SpeakMaterialFragment.materialId)
                    )
                    ?.orderAsc(PartModelDao.Properties.PartId)
                    ?.list()
                query?.let { partList.addAll(it) }
            }
        }

        override fun getCount(): Int {
            // The count follows partList, so the number of tabs equals the number of stored part
            // rows that matched in init.
            return partList.size
        }

        override fun getItem(position: Int): Fragment {
            // Each page shows the question list of one part, identified by the part id that
            // savePart stored in total.
            return SpeakQuestionListFragment.newInstance(materialId, partList[position].total!!, type);
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (type == "ielts_speaking") {
                // Part ids 2 and 3 are titled "Part2&3", and every other id, such as 1, is titled
                // "Part1".
                when (partList[position].total) {
                    2, 3 -> "Part2&3"
                    else -> "Part1"
                }
            } else {
                // For other types the tab shows the part title that savePart stored in url.
                partList[position].url
            }
        }
    }

    /**
     * Inserts or updates the row for one part of this user and material; its flags take the server
     * version that loadNextQuestion later compares.
     */
    private suspend fun savePart(bean: QuestionInfoBean) {
        val partModel = partModelDao?.let { dao ->
            dao.queryBuilder().where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(bean.part)
            ).limit(1)
                .unique()
        }

        if (partModel == null) {
            // New rows record the part's id, type, part number and the isFree value alongside the
            // description fields.
            partModelDao?.insertOrReplace(DownloadTask2().apply {
                name = userId
                index = materialId
                retries = bean.id
                total = bean.part
                paused = isFree
                progress = bean.type
                flags = bean.version
                url = bean.title
                path = bean.description_image_url
                md5 = bean.description_content
                mime = bean.description_title
            })
        } else {
            // Existing rows get only their description, title and version refreshed; the free flag
            // and ids are left as first saved.
            partModel.run {
                path = bean.description_image_url
                md5 = bean.description_content
                mime = bean.description_title
                flags = bean.version
                url = bean.title
            }
            partModelDao?.update(partModel)
        }
    }
}
