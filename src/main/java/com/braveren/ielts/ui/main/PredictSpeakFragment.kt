/*
 * Shows the practice screen for one exam material and keeps a local greenDAO copy of its
 * questions. It fetches the material list for the exam type and picks the first free material. It
 * then walks the server's part list one entry at a time: downloadNextQuestion skips parts whose
 * stored version matches, getFile downloads, decrypts and parses a part's file, and saveQuestion
 * and savePart write it to the local tables. The part tags and the question list are backed by the
 * parts, partLabels and questions lists, which are refilled from those tables by reloadData, by a
 * tag tap or by a MaterialProgressEvent.
 */
package com.braveren.ielts.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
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
import app.util.LogUtils
import app.util.ToastUtils
import com.braveren.ielts.R
import com.braveren.ielts.adapter.MaterialTagAdapter
import com.braveren.ielts.adapter.WritingQuestionAdapter
import com.braveren.ielts.bean.Answer
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MaterialInfoBean
import com.braveren.ielts.bean.MaterialLevelBean
import com.braveren.ielts.bean.QuestionBean
import com.braveren.ielts.bean.QuestionInfoBean
import com.braveren.ielts.databinding.BlankPageLayoutBinding
import com.braveren.ielts.databinding.FragmentPredictSpeakBinding
import com.braveren.ielts.event.MaterialProgressEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.ArgumentModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.sql.greendao.SimilarQuestionModelDao
import com.braveren.ielts.sql.greendao.WriteDetailModelDao
import com.braveren.ielts.sql.greendao.WritePointModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseFragment
import com.braveren.ielts.ui.exercise.material.FreeQuestionActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

/**
 * Implements CoroutineScope through MainScope, so the launch in getFile starts on the main thread
 * and saveQuestion moves its bulk writes to Dispatchers.IO itself.
 */
class PredictSpeakFragment : ExerciseBaseFragment(), CoroutineScope by MainScope() {
    /**
     * Assigned in onCreateView; onViewCreated and the network callbacks read it, so it must not be
     * touched before the view is inflated.
     */
    private lateinit var binding: FragmentPredictSpeakBinding
    /**
     * Holds the chosen material; because fetchMaterials only assigns it while it is still null, a
     * later fetch never replaces the first pick.
     */
    private var materialInfo: MaterialInfoBean? = null

    /**
     * 标签Adapter
     */
    private lateinit var tagAdapter: MaterialTagAdapter

    /**
     * 标签问题Adapter
     */
    private lateinit var questionAdapter: WritingQuestionAdapter


    /**
     * Exam type from the "type" argument, defaulting to speaking; it picks the branches in
     * reloadData and saveQuestion, is passed to the adapter and the detail screen, and decides
     * whether loadLevels runs.
     */
    private var type = "ielts_speaking"
    /**
     * Server part descriptors for the current material, walked in order by position during the
     * download chain.
     */
    private val questionList = ArrayList<QuestionInfoBean>()
    /**
     * Tag labels, index-aligned with parts, so a tag tap at index i refers to parts[i].
     */
    private val partLabels = ArrayList<String>()
    /**
     * Rows shown by questionAdapter; it is always cleared and refilled in place so the adapter
     * keeps the same list reference.
     */
    private val questions = ArrayList<DownloadQuestion>()
    /**
     * Stored part rows for the current material; each row's total holds the part number, set by
     * savePart from questionInfo.part.
     */
    private val parts = ArrayList<DownloadTask2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only "type" is read here; if the key is missing the current default is kept.
        arguments?.let {
            type = it.getString("type", type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentPredictSpeakBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so update only runs while the binding
        // and adapters exist.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without a parent because it is handed to questionAdapter as its empty view.
        val blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.messageText.text = "暂无数据"
        // Part tags are laid out five to a row; questions are a single vertical list.
        binding.secondRecyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets the partLabels list itself, so reloadData's changes show after
        // notifyDataSetChanged.
        tagAdapter = MaterialTagAdapter(R.layout.item_material_tag, partLabels)
        binding.secondRecyclerView.adapter = tagAdapter
        tagAdapter.setOnItemClickListener { _, _, position ->
            if (position <= parts.size - 1) {

                tagAdapter.selectedPosition = position
                tagAdapter.notifyDataSetChanged()
                // partId becomes the tapped part's number; the question click below also reuses
                // it.
                partId = parts[position].total
                questions.clear()
                // Reloads only this user's questions for the material and part, ordered by level
                // id, matching the query in reloadData and update.
                questions.addAll(
                        questionModelDao.queryBuilder()
                                .where(
                                        QuestionModelDao.Properties.User_id.eq(userId),
                                        QuestionModelDao.Properties.Material_id.eq(materialId),
                                        QuestionModelDao.Properties.Part.eq(partId)
                                )
                                .orderAsc(QuestionModelDao.Properties.Level_id)
                                .list()
                )
                questionAdapter.notifyDataSetChanged()
            }
        }
        // Shares the questions list, so every refill followed by notifyDataSetChanged updates the
        // list on screen.
        questionAdapter = WritingQuestionAdapter(R.layout.item_predict_question, questions)
        questionAdapter.setEmptyView(blankBinding.root)
        binding.recyclerView.adapter = questionAdapter
        questionAdapter.examType = type
        questionAdapter.levelMode = true
        questionAdapter.setOnItemClickListener { adapter, view, position -> //跳转问题详情页
            LoadingDialog.show(context, "")
            FreeQuestionActivity.start(
                    context,
                    materialId,
                    partId,
                    questions[position].type,
                    type,
                    true
            )
        }
        // Starts the material fetch; level data is only requested for the speaking type.
        fetchMaterials()
        if (type == "ielts_speaking") loadLevels()
    }


    /**
     * 获取题目列表
     */
    private fun fetchMaterials() {
        // The dialog is dismissed on success and on both error paths.
        LoadingDialog.show(context, "")
        ApiClient.getInstance().getApiService().getMaterialInfoList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<MaterialInfoBean>>(context) {
                    // Runs on the main thread because of observeOn, so it can touch views and
                    // adapters directly.
                    override fun onSuccess(bean: BaseBean<List<MaterialInfoBean>>?) {
                        LoadingDialog.dismiss()
                        bean?.data?.let { list ->
                            //直接选择第一个激活的题目
                            for (i in list.indices) {
                                // Takes the first free entry only; for [locked, free A, free B]
                                // materialInfo becomes A and the loop stops.
                                if (materialInfo == null && list[i].is_free) {
                                    materialInfo = list[i]
                                    break
                                }
                            }
                        }
                        // If no free material exists nothing else happens, and the dialog has
                        // already been dismissed.
                        materialInfo?.let {
                            materialId = it.id
                            // reloadData first shows what is already stored locally; loadQuestions
                            // then brings the tables up to date from the server.
                            reloadData()
                            loadQuestions()
                        }
                    }

                    override fun onApiError(code: Int, message: String?) {
                        LoadingDialog.dismiss()
                    }

                    override fun onNetworkError(e: Throwable?, isNetWorkError: Boolean) {
                        // Network failures go through onApiError so the dialog is dismissed the
                        // same way.
                        onApiError(0, "")
                    }

                })
    }

    /**
     * Index into questionList of the part being processed; reset to 0 before each chain and
     * advanced once per part, whether it was skipped, saved or failed.
     */
    private var position = 0
    private fun loadQuestions() {

        // Asks for the part list of the chosen material, or id 0 if none was chosen.
        ApiClient.getInstance().getApiService().getMaterialParts(materialInfo?.id ?: 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<QuestionInfoBean>>(context) {
                    override fun onSuccess(bean: BaseBean<List<QuestionInfoBean>>?) {
                        // A second loading dialog is shown here with `false` as its last argument.
                        // It stays up until `downloadNextQuestion` reaches the end of the list, or
                        // is dismissed at once when the response carries no data.
                        LoadingDialog.show(context, "题目保存中", false)
                        // Hides the blank page as soon as a response arrives.
                        binding.blankPageLayout.root.visibility = View.GONE
                        var list = bean?.data ?: run {
                            LoadingDialog.dismiss()
                            return
                        }
                        // Reset before the chain starts so the walk begins at the first server
                        // part.
                        position = 0
                        questionList.clear()
                        questionList.addAll(list)
                        downloadNextQuestion()
                    }
                })
    }

    /**
     * Loads level data into questionAdapter.levelBeans for the level-mode display.
     */
    fun loadLevels() {
        ApiClient.getInstance().getApiService().questionLevels
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<MaterialLevelBean>>(context) {
                    override fun onSuccess(bean: BaseBean<List<MaterialLevelBean>>?) {
                        // A response without data leaves the adapter's levels unchanged.
                        var list = bean?.data ?: return
                        list.forEach {
                            questionAdapter.levelBeans.clear()
                            questionAdapter.levelBeans.addAll(list)
                            questionAdapter.notifyDataSetChanged()
                        }
                    }
                })

    }


    /**
     * Rebuilds parts and partLabels from the local part table, selects the first part and refills
     * questions; it runs before and after the download chain.
     */
    private fun reloadData() {
        parts.clear()
        partLabels.clear()
        // Non-speaking types list every stored part, and each label is the part's url field, which
        // savePart fills with the part title.
        if (type != "ielts_speaking") {
            var temp = partModelDao.queryBuilder()
                    .where(PartModelDao.Properties.UserId.eq(userId),
                            PartModelDao.Properties.Material_id.eq(materialId)
                    )
                    .orderAsc(PartModelDao.Properties.PartId)
                    .list()
            temp?.let {
                parts.addAll(it)
            }
            parts.forEach {
                partLabels.add(it.url)
            }

        } else {
            // Speaking lists only PartId up to 2; a row with total 1 is labelled "Part1" and any
            // other "Part2&3", so parts 1 and 2 give ["Part1", "Part2&3"].
            val f = partModelDao.queryBuilder()
                    .where(PartModelDao.Properties.UserId.eq(userId),
                            PartModelDao.Properties.Material_id.eq(materialId),
                            PartModelDao.Properties.PartId.le(2)
                    )
                    .orderAsc(PartModelDao.Properties.PartId)
                    .list()
            f?.let {
                parts.addAll(it)
            }
            parts.forEach {
                if (it.total == 1) {
                    partLabels.add("Part1")
                } else {
                    partLabels.add("Part2&3")
                }
            }
        }
        // With no stored parts, partId keeps its previous value for the query below.
        if (parts.isNotEmpty()) partId = parts[0].total
        questions.clear()
        questions.addAll(
                questionModelDao.queryBuilder()
                        .where(
                                QuestionModelDao.Properties.User_id.eq(userId),
                                QuestionModelDao.Properties.Material_id.eq(materialId),
                                QuestionModelDao.Properties.Part.eq(partId)
                        )
                        .orderAsc(QuestionModelDao.Properties.Level_id)
                        .list()
        )
        // Both adapters are notified only after parts, labels and questions have all been rebuilt.
        tagAdapter.notifyDataSetChanged()
        questionAdapter.notifyDataSetChanged()
    }

    /**
     * Processes one part per call and calls itself again once that part is done; the chain runs
     * strictly in order because each step only continues from its own callback or coroutine.
     */
    private fun downloadNextQuestion() {
        // Stops once position is past the end: with three parts, positions 0 to 2 are processed
        // and at 3 the check 2 < 3 dismisses the dialog and reloads the screen.
        if (questionList.size - 1 < position) {
            LoadingDialog.dismiss()
            reloadData()
            //没有了
            return
        }
        val error = questionList[position]
        // Looks up the stored row for this part of the material to compare its saved version.
        val temp = partModelDao.queryBuilder()
                .where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(materialId),
                        PartModelDao.Properties.PartId.eq(questionList[position].part)
                )
                .limit(1)
                .unique()
        // Downloads when the part is not stored or its flags differ from the server version; for
        // example stored 3 and server 3 skips the part, while server 4 fetches it.
        if (temp == null || temp.flags != questionList[position].version) {
            getFile(error)
        } else {
            // A skipped part advances synchronously, so a run of up-to-date parts is handled in
            // one call stack.
            position++
            downloadNextQuestion()
        }
    }

    private fun getFile(question: QuestionInfoBean) {
        // Fetches the raw part file from its file_url on an IO thread and handles the body on the
        // main thread.
        ApiClient.getInstance().getApiService().fetchRawUrl(question.file_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBody> {
                    override fun onComplete() {}
                    override fun onNext(body: ResponseBody) {
                        // The body is decrypted with the part's own iv before parsing.
                        val json = AesCrypto.decryptAes(body?.string(), question.iv)
                        LogUtils.d("question-3", "json: $json")
                        // An empty decryption result skips the part without calling savePart, so
                        // its version is not recorded and the next load tries it again.
                        if (json.isNullOrBlank()) {
                            position++
                            downloadNextQuestion()
                        } else {
                            // Moshi parses the JSON as a list of QuestionBean through a
                            // parameterized List type.
                            val list = Moshi.Builder()
                                    .build()
                                    .adapter<Any>(Types.newParameterizedType(List::class.java, QuestionBean::class.java))
                                    .fromJson(json) as List<QuestionBean>?
                                    ?: return
                            // position only advances after saveQuestion has finished, so savePart
                            // still sees the current part and the next download waits for the
                            // writes.
                            launch(Dispatchers.Main) {
                                saveQuestion(question.type, question.part, list)
                                position++
                                downloadNextQuestion()
                            }
                        }
                    }

                    // Shows a different message for HTTP 404 than for other failures, then carries
                    // on with the next part.
                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            if (e.code() == 404) {
                                ToastUtils.showToastMessage(
                                        question.title + "题目文件不存在，请联系助教")
                            } else {
                                ToastUtils.showToastMessage(question.title + "题目文件错误，" + e.message)
                            }
                        } else {
                            ToastUtils.showToastMessage(question.title + "题目文件错误，" + e?.message)
                        }
                        // A failed part is skipped without saving its version, so it is fetched
                        // again on the next load.
                        position++
                        downloadNextQuestion()
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
    }


    /**
     * Replaces the stored questions of one part with the downloaded list, saves their answers or
     * their writing data, and finally records the part's version through savePart.
     */
    private suspend fun saveQuestion(
            typeId: Int,
            part: Int,
            list: List<QuestionBean>
    ) {
        LogUtils.d(
                "saveQuestion",
                "Inter--------------------" + list.size)
        // This delete runs on the main dispatcher before the switch to IO, and it uses the part
        // argument rather than each question's own part.
        val temp = questionModelDao.queryBuilder()
                .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(part))
                .list()
        questionModelDao.deleteInTx(temp)
        // The per-question database writes run inside `withContext(Dispatchers.IO)`, away from the scope's
        // main dispatcher.
        withContext(Dispatchers.IO) {
            for (questionBean in list) {
                var questionModel = questionModelDao.queryBuilder()
                        .where(
                                QuestionModelDao.Properties.User_id.eq(userId),
                                QuestionModelDao.Properties.Material_id.eq(materialId),
                                QuestionModelDao.Properties.Part.eq(questionBean.part),
                                QuestionModelDao.Properties.Question_id.eq(questionBean.id)
                        )
                        .limit(1)
                        .unique()
                // Existing rows are updated and new ones inserted; the same object is filled in
                // either case.
                var needCreate = questionModel == null
                if (questionModel == null) {
                    questionModel = DownloadQuestion()
                }
                // Server fields go into DownloadQuestion's generic field names; type receives the
                // server question id, which the list click later passes on.
                questionModel.apply {
                    text = this@PredictSpeakFragment.userId
                    tag = questionBean.relation_id
                    sequence = materialId
                    score = questionBean.part
                    type = questionBean.id
                    title = questionBean.title
                    hint = questionBean.content
                    content = questionBean.answer
                    difficulty = questionBean.is_new
                    answer = questionBean.level
                    timestamp = questionBean.updated_at
                    duration = questionBean.answers?.size ?: 0
                    index = questionBean.tag_id
                    explanation = questionBean.tag
                    // A level_key of 0 is stored as 100 and any other value as is, so 0 gives 100
                    // and 3 gives 3.
                    level = if (questionBean.level_key == 0) 100 else questionBean.level_key
                    answer = questionBean.level

                }
                if (needCreate) {
                    questionModelDao.insertOrReplace(questionModel)
                } else {
                    questionModelDao.update(questionModel)
                }
                // Speaking questions store answers; other types store relations, points, arguments
                // and argument details.
                if (type == "ielts_speaking") {
                    // Questions with null or empty answers write no answer rows.
                    if (!(questionBean.answers == null || questionBean.answers!!.isEmpty())) {
                        questionBean.answers?.let {
                            saveAnswers(questionBean.part, questionBean.id, it)
                        }
                    }
                } else {
                    // Each child row is found by material, question id and child id; a new row
                    // gets those key fields, and every row gets its content refreshed before
                    // insertOrReplace.
                    for (similarInfo in questionBean.relations) {
                        var similarModel = similarQuestionModelDao.queryBuilder()
                                .where(
                                        SimilarQuestionModelDao.Properties.Material_id.eq(materialId),
                                        SimilarQuestionModelDao.Properties.Question_id.eq(questionBean.id.toLong()),
                                        SimilarQuestionModelDao.Properties.Relation_id.eq(similarInfo.id)
                                )
                                .limit(1)
                                .unique()
                        if (similarModel == null) {
                            similarModel = DownloadRecord()
                            similarModel.status = materialId
                            similarModel.userId = questionBean.id.toLong()
                            similarModel.type = similarInfo.id
                        }
                        similarModel.content = similarInfo.content
                        similarQuestionModelDao.insertOrReplace(similarModel)
                    }
                    for (summaryInfo in questionBean.points) {
                        var summaryModel = writePointModelDao.queryBuilder()
                                .where(
                                        WritePointModelDao.Properties.Material_id.eq(materialId),
                                        WritePointModelDao.Properties.Question_id.eq(questionBean.id),
                                        WritePointModelDao.Properties.Point_id.eq(summaryInfo.id)
                                )
                                .limit(1)
                                .unique()
                        if (summaryModel == null) {
                            summaryModel = DownloadSummary()
                            summaryModel.level = materialId
                            summaryModel.order = questionBean.id
                            summaryModel.score = summaryInfo.id
                        }
                        summaryModel.title = summaryInfo.content
                        summaryModel.summary = summaryInfo.title
                        writePointModelDao.insertOrReplace(summaryModel)
                    }
                    for (argumentInfo in questionBean.arguments) {
                        var argumentModel = argumentModelDao.queryBuilder()
                                .where(
                                        ArgumentModelDao.Properties.Material_id.eq(materialId),
                                        ArgumentModelDao.Properties.Question_id.eq(questionBean.id),
                                        ArgumentModelDao.Properties.Argument_id.eq(argumentInfo.id)
                                )
                                .limit(1)
                                .unique()
                        if (argumentModel == null) {
                            argumentModel = DownloadArgument()
                            argumentModel.index = materialId
                            argumentModel.exerciseId = questionBean.id.toLong()
                            argumentModel.order = argumentInfo.id
                        }
                        argumentModel.text = argumentInfo.content
                        // Details are saved under the argument id before the argument row itself
                        // is written.
                        for (discussInfo in argumentInfo.details) {
                            var discussModel = detailModelDao.queryBuilder()
                                    .where(
                                            WriteDetailModelDao.Properties.Material_id.eq(materialId),
                                            WriteDetailModelDao.Properties.Detail_id.eq(discussInfo.id),
                                            WriteDetailModelDao.Properties.Argument_id.eq(argumentInfo.id.toLong())
                                    )
                                    .limit(1)
                                    .unique()
                            if (discussModel == null) {
                                discussModel = DownloadHistory()
                                discussModel.attempts = materialId
                                discussModel.parentId = argumentInfo.id.toLong()
                                discussModel.type = discussInfo.id
                            }
                            discussModel.content = discussInfo.content
                            detailModelDao.insertOrReplace(discussModel)
                        }
                        argumentModelDao.insertOrReplace(argumentModel)
                    }
                }
            }
            // Uses questionList[position], which still points at the part being saved because
            // getFile only advances after this call returns.
            savePart(questionList[position])
        }
    }

    /**
     * Writes the part's version and title so the next downloadNextQuestion can skip it when the
     * server version is unchanged.
     */
    private suspend fun savePart(questionInfo: QuestionInfoBean) {
        var editPartModel = partModelDao.queryBuilder()
                .where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(materialId),
                        PartModelDao.Properties.PartId.eq(questionInfo.part)
                )
                .limit(1)
                .unique()
        // A new part row gets user, material, part number, type, paused = true, version and title;
        // an existing row only gets version and title updated.
        if (editPartModel == null) {
            editPartModel = DownloadTask2()
            editPartModel.name = userId
            editPartModel.index = materialId
            editPartModel.total = questionInfo.part
            editPartModel.progress = questionInfo.type
            editPartModel.paused = true
            // flags is the value downloadNextQuestion compares against the server version.
            editPartModel.flags = questionInfo.version
            editPartModel.url = questionInfo.title
            partModelDao.insertOrReplace(editPartModel)
        } else {
            editPartModel.flags = questionInfo.version
            editPartModel.url = questionInfo.title
            partModelDao.update(editPartModel)
        }
    }


    /**
     * Upserts each answer by material, part, question id and answer id; new and existing rows
     * receive the same content and audio URL fields.
     */
    private suspend fun saveAnswers(partId: Int, questionId: Int, list: List<Answer>) {
        for (answer in list) {
            var answerModel = answerModelDao.queryBuilder()
                    .where(
                            AnswerModelDao.Properties.Material_id.eq(materialId),
                            AnswerModelDao.Properties.Part.eq(partId),
                            AnswerModelDao.Properties.Material_question_id.eq(questionId),
                            AnswerModelDao.Properties.Answer_id.eq(answer.id)
                    )
                    .limit(1)
                    .unique()
            if (answerModel == null) {
                answerModel = DownloadExercise()
                answerModel.count = materialId
                answerModel.level = partId
                answerModel.sequence = questionId
                answerModel.index = answer.id
                answerModel.name = answer.score_range
                answerModel.description = answer.title
                answerModel.content = answer.summary
                answerModel.answer = answer.title_audio_url
                answerModel.explanation = answer.content
                answerModel.hint = answer.content_audio_url
                answerModelDao.insertOrReplace(answerModel)
            } else {
                answerModel.name = answer.score_range
                answerModel.description = answer.title
                answerModel.content = answer.summary
                answerModel.answer = answer.title_audio_url
                answerModel.explanation = answer.content
                answerModel.hint = answer.content_audio_url
                answerModelDao.update(answerModel)
            }
        }
    }

    /**
     * Runs on the main thread when a MaterialProgressEvent is posted and refills questions for the
     * selected tag's part; it relies on parts having an entry at tagAdapter.selectedPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: MaterialProgressEvent?) {
        questions.clear()
        questions.addAll(
                questionModelDao.queryBuilder()
                        .where(
                                QuestionModelDao.Properties.User_id.eq(userId),
                                QuestionModelDao.Properties.Material_id.eq(materialId),
                                QuestionModelDao.Properties.Part.eq(parts[tagAdapter.selectedPosition].total)
                        )
                        .orderAsc(QuestionModelDao.Properties.Level_id)
                        .list()
        )
        questionAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds the fragment's arguments: "type" is stored as given, and param2 is parsed to an int
     * for "partId", so "2" gives 2 and a non-numeric value gives 0.
     */
    companion object {
        @JvmStatic
        fun newInstance(
                type: String,
                param2: String
        ): PredictSpeakFragment {
            val fragment = PredictSpeakFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putInt("partId", param2.toIntOrNull() ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }
}
