/*
 * Shows one speaking material's parts and keeps a local greenDAO copy of its questions, answers
 * and progress in step with the server. On create, the two part lists are filled from the local
 * part table. Then the server's part list is walked one part at a time through `position`: each
 * encrypted question file is downloaded, decrypted, parsed and saved, but only for parts whose
 * stored version differs or which are missing. When the walk ends, the chosen answers, the
 * download flag and the progress are fetched, and the local part list is reloaded. `canDownload`
 * decides the PDF button's path: either a part selection popup and a confirm popup that request a
 * PDF link, or a code and advertisement popup whose redeemed code turns downloading on.
 */
package com.braveren.ielts.ui.exercise.material.speak.charge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braveren.ielts.R
import com.braveren.ielts.adapter.PDFConfirmAdapter
import com.braveren.ielts.adapter.PDFSelectAdapter
import com.braveren.ielts.adapter.SpeakConfigAdapter
import com.braveren.ielts.adapter.SpeakProgressAdapter
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.Answer
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.MaterialDataBean
import com.braveren.ielts.bean.MaterialExtraBean
import com.braveren.ielts.bean.MaterialProgressBean
import com.braveren.ielts.bean.PDFBean
import com.braveren.ielts.bean.QuestionBean
import com.braveren.ielts.bean.QuestionInfoBean
import com.braveren.ielts.databinding.ActivitySpeakProfileBinding
import com.braveren.ielts.databinding.PopGetPdfCodeBinding
import com.braveren.ielts.databinding.PopSpeakPdfBinding
import com.braveren.ielts.databinding.PopSpeakPdfConfirmBinding
import com.braveren.ielts.event.MaterialProgressEvent
import com.braveren.ielts.net.BaseObserver
import com.braveren.ielts.sql.greendao.AnswerModelDao
import com.braveren.ielts.sql.greendao.PartModelDao
import com.braveren.ielts.sql.greendao.QuestionModelDao
import com.braveren.ielts.ui.exercise.ExerciseBaseActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.api.ApiClient
import app.config.AppConfig
import app.entity.DownloadExercise
import app.entity.DownloadQuestion
import app.entity.DownloadTask2
import app.ui.span.dialog.LoadingDialog
import app.util.AesCrypto
import app.util.AppUtils
import app.util.LogUtils
import app.util.PrefsHelper
import app.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException

/**
 * Being a `CoroutineScope` through `MainScope()` lets the plain `launch` and `async` calls below
 * run on the main dispatcher by default, and the save helpers switch to IO themselves.
 */
class SpeakProfileActivity : ExerciseBaseActivity(), CoroutineScope by MainScope() {

    /**
     * Holds the server's part descriptors in server order. `position` indexes into this list while
     * `loadNextQuestion` walks it.
     */
    private val questionList = ArrayList<QuestionInfoBean>()


    /**
     * This one list instance is shared by the progress, config and PDF adapters, so refilling it
     * and notifying an adapter updates that adapter's view. Its elements' `enabled` flags also
     * carry the PDF selection.
     */
    private val partList = ArrayList<DownloadTask2>()
    private lateinit var progressAdapter: SpeakProgressAdapter
    private lateinit var configAdapter: SpeakConfigAdapter
    private var messagePopup: PopupWindow? = null
    private var pdfPopup: PopupWindow? = null
    private var confirmPopup: PopupWindow? = null
    private lateinit var messagePopBinding: PopGetPdfCodeBinding
    private lateinit var binding: ActivitySpeakProfileBinding
    private lateinit var pdfBinding: PopSpeakPdfBinding
    private lateinit var pdfAdapter: PDFSelectAdapter

    /**
     * Starts false, and is set from the material extra call or to true after a successful code
     * redemption. It decides whether the PDF button opens the selection popup or the code popup.
     */
    private var canDownload = false
    /**
     * Index of the part in `questionList` currently being processed. It is advanced only after
     * that part has been fully saved, because `saveQuestions` reads `questionList[position]`.
     */
    private var position = 0
    private var advertise: AdvertiseBean? = null
    /**
     * Text placed in the code popup when it is built. It must be set before `initMessagePopup`
     * runs, because the popup copies it only once.
     */
    private var advertiseContent: String = ""
    /**
     * Filled by `fetchMaterial`; until then, the password button does nothing.
     */
    private var material: MaterialDataBean? = null
    /**
     * While true, dismissing the advertisement popup finishes the activity. In this code it is
     * only ever set to false, before the popup is shown from the PDF button and before the close
     * button dismisses it.
     */
    private var canFinish = true

    companion object {

    }

    /**
     * `init` must run before `refreshPartList`, because `refreshPartList` notifies the lateinit
     * adapters that `init` creates. The EventBus registration enables `getProgress` as a
     * subscriber.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        refreshPartList()
        fetchQuestions()
        fetchMaterial()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads local parts when returning from the part or question screens, which may have changed
     * their rows.
     */
    override fun onRestart() {
        super.onRestart()
        refreshPartList()
    }

    /**
     * Rebuilds the shared list from the local part table for this user and material, limited to
     * rows whose part id is in the set {2}. Only the progress and config adapters are notified
     * here; the PDF adapter is notified whenever its popup is shown.
     */
    private fun refreshPartList() {
        partList.clear()

        val part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.`in`(2)
            )
            .list()
        part?.run {
            partList.addAll(this)
        }
        progressAdapter.notifyDataSetChanged()
        configAdapter.notifyDataSetChanged()

    }

    /**
     * Submits the entered code for this material. On success, downloading is allowed, and the PDF
     * selection popup is created lazily if needed and shown at once. On an API or network failure,
     * only the loading dialog is closed.
     */
    private fun redeemMaterialCode(code: String) {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().subscribeMaterial(materialId, code)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                override fun onSuccess(result: BaseBean<Any>?) {
                    LoadingDialog.dismiss()
                    canDownload = true
                    if (pdfPopup == null) {
                        initPdfPopup()
                    }
                    pdfAdapter.notifyDataSetChanged()
                    AppUtils.showPopupAtView(pdfPopup, binding.iconFirst, this@SpeakProfileActivity, Gravity.CENTER)
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, networkConnected: Boolean) {
                    // A network failure is routed to the API error handler, so both cases behave
                    // the same.
                    onApiError(0, "")
                }
            })
    }

    /**
     * Runs after the question walk ends. On success, the chosen answers are saved in a main-scope
     * coroutine and progress is fetched only after the save suspends to completion. An API error
     * skips the save but still fetches progress. A network error only closes the loading dialog,
     * so progress is not refreshed.
     */
    private fun fetchAnswers() {
        ApiClient.getInstance().getApiService().getMaterialAnswers(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : BaseObserver<List<Answer>>(this) {
                override fun onSuccess(result: BaseBean<List<Answer>>?) {
                    result?.data?.run {
                        launch(Dispatchers.Main) {
                            saveChooseAnswer(this@run)
                            getProgress(null)
                        }
                    }
                }

                override fun onApiError(code: Int, message: String?) {
                    getProgress(null)
                }

                override fun onNetworkError(e: Throwable?, networkConnected: Boolean) {
                    LoadingDialog.dismiss()
                }
            })
    }

    /**
     * Loads the material record that holds the cloud link and its password. The loading dialog
     * opened here is closed later by the progress request, not by this call.
     */
    private fun fetchMaterial() {
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getMaterialBook(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : BaseObserver<MaterialDataBean>(this) {
                override fun onSuccess(result: BaseBean<MaterialDataBean>?) {
                    result?.data?.run {
                        material = this
                    }
                }
            })
    }

    /**
     * Runs alongside `fetchAnswers` once every part has been checked. It sets the PDF flag from
     * the server, and copies `reelect_number` into the `downloaded` field of the local part 2 row
     * if that row exists.
     */
    private fun fetchMaterialExtra() {
        ApiClient.getInstance().getApiService().getMaterialExtra(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : BaseObserver<MaterialExtraBean>(this) {
                override fun onSuccess(result: BaseBean<MaterialExtraBean>?) {
                    result?.data?.run {
                        canDownload = can_download

                        val part = partModelDao.queryBuilder()
                            .where(
                                PartModelDao.Properties.UserId.eq(userId),
                                PartModelDao.Properties.Material_id.eq(materialId),
                                PartModelDao.Properties.PartId.eq(2)
                            )
                            .limit(1)
                            .unique()
                        part?.run {
                            downloaded = reelect_number
                            partModelDao.update(this)
                        }
                    }
                }
            })
    }

    /**
     * Restarts the part walk from index 0 with a fresh copy of the server list. A loading dialog
     * is opened here, and the progress request closes it at the end of the chain.
     */
    fun fetchQuestions() {
        ApiClient.getInstance().getApiService().getMaterialParts(materialId)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : BaseObserver<List<QuestionInfoBean>>(this) {
                override fun onSuccess(result: BaseBean<List<QuestionInfoBean>>?) {
                    LoadingDialog.show(this@SpeakProfileActivity, "", false)
                    result?.data?.run {
                        position = 0
                        questionList.clear()
                        questionList.addAll(this@run)
                        loadNextQuestion()
                    }
                }
            })
    }

    /**
     * Fetches one part's question file, decrypts the body with the part's IV and parses it as a
     * JSON array of questions. Each outcome advances `position` and calls `loadNextQuestion`, so
     * one bad part does not stop the remaining parts.
     */
    fun downloadQuestionFile(bean: QuestionInfoBean) {
        ApiClient.getInstance().getApiService().fetchUrl(bean.file_url)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResponseBody) {
                    // A null or blank decryption result is treated as an unusable file. The part
                    // is skipped without touching the database.
                    val decryptAes = AesCrypto.decryptAes(t?.string(), bean.iv)
                    LogUtils.d("question-3", "json: " + decryptAes)
                    if (decryptAes == null || decryptAes.isBlank()) {
                        position++
                        loadNextQuestion()
                        return
                    }

                    val type = Types.newParameterizedType(List::class.java, QuestionBean::class.java)
                    val moshi = Moshi.Builder().build()
                    val list: List<QuestionBean>? = moshi.adapter<List<QuestionBean>>(type).fromJson(decryptAes)
                    list?.run {
                        // `position` is incremented only after `saveQuestions` returns, because
                        // `saveQuestions` stores the part info for `questionList[position]`;
                        // advancing first would record the wrong part.
                        launch(Dispatchers.Main) {
                            saveQuestions(bean.type, bean.part, this@run)
                            position++
                            loadNextQuestion()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // An HTTP 404 gets its own message saying the file does not exist. Any other
                    // failure shows the exception message. Both then move on to the next part.
                    if (e is HttpException && e.code() == 404) {
                        ToastUtils.showToastMessage(bean.title + "题目文件不存在，请联系助教")
                    } else {
                        ToastUtils.showToastMessage(bean.title + "题目文件错误，" + e?.message)
                    }
                    position++
                    loadNextQuestion()
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Collects the `total` field of each part the user ticked, which `saveQuestionInfo` fills with
     * the part number, and asks the server for a PDF of those parts. If nothing is ticked, a toast
     * is shown and no request is made. On success, the selection popup is closed and the returned
     * URL is opened in a browser.
     */
    private fun generatePdf() {
        val list = ArrayList<Int>()
        partList.forEach {
            if (it.enabled) {
                list.add(it.total)
            }
        }
        if (list.isEmpty()) {
            ToastUtils.showToastMessage("请选择要生成的Part")
            return
        }
        LoadingDialog.show(this, "")
        ApiClient.getInstance().getApiService().getPDF(materialId, list)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : BaseObserver<PDFBean>(this) {
                override fun onSuccess(result: BaseBean<PDFBean>?) {
                    LoadingDialog.dismiss()
                    pdfPopup?.dismiss()
                    result?.data?.run {
                        AppUtils.openBrowser(this@SpeakProfileActivity, url)
                    }
                }

                override fun onApiError(code: Int, message: String?) {
                    LoadingDialog.dismiss()
                }

                override fun onNetworkError(e: Throwable?, networkConnected: Boolean) {
                    onApiError(0, "")
                }
            })
    }

    /**
     * Requests the advertisements for a fixed slot and uses only the first entry. Its extension
     * content, or an empty string, becomes the popup text. If the list is empty, no popup appears.
     */
    private fun fetchAdvertise() {
        ApiClient.getInstance().getApiService().getAds("62")
            .subscribeOn(Schedulers.io())
            .observeOn(mainThread())
            .subscribe(object : BaseObserver<List<AdvertiseBean>>(this) {
                override fun onSuccess(result: BaseBean<List<AdvertiseBean>>?) {
                    result?.data?.run {
                        if (isNotEmpty()) {
                            advertise = this@run[0]
                            advertiseContent = this@run[0].extension?.content ?: ""
                            showAdvertisePopup()
                        }
                    }
                }
            })
    }

    /**
     * Creates the code popup only on first use, so `advertiseContent` must already be set. The
     * dismiss listener is attached on every call, replacing the previous one.
     */
    private fun showAdvertisePopup() {
        if (messagePopup == null) {
            initMessagePopup()
        }

        PrefsHelper.putBoolean("hidePdfPop", true)
        messagePopup?.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        messagePopup?.setOnDismissListener {
            onPopupDismiss()
        }
    }

    private fun init() {
        binding.iconFirst.setOnClickListener { onBackClick(it) }
        binding.subtitleText.text = ""

        // Both timestamps are stored in seconds. A part download newer than the last PDF visit
        // shows the divider: for example, speak 1700 and PDF 1600 make it visible, while equal
        // values keep it hidden.
        val speakGetTime = PrefsHelper.getLong("speak_get_time", 0)
        val pdfGetTime = PrefsHelper.getLong("PDF_get_time", 0)
        if (speakGetTime > pdfGetTime) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.INVISIBLE
        }

        if (AppConfig.historyMessage != null) {
            binding.noticeView.visibility = View.VISIBLE
        }
        binding.frameLayout.setOnClickListener { onPdfButtonClick(it) }

        binding.iconSecond.setOnClickListener { onPasswordClick(it) }

        // The progress list and the three-column config grid both use `partList`, so a single
        // refresh covers both views.
        binding.listView.layoutManager = LinearLayoutManager(this)
        progressAdapter = SpeakProgressAdapter(R.layout.item_speak_progress, partList)
        binding.listView.adapter = progressAdapter

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        configAdapter = SpeakConfigAdapter(R.layout.item_speak_config, partList, materialId)
        binding.recyclerView.adapter = configAdapter

        configAdapter.setOnItemClickListener { adapter, view, position -> onConfigItemClick(adapter, view, position) }
        progressAdapter.setOnItemClickListener { adapter, view, position -> onProgressItemClick(adapter, view, position) }

        binding.iconThird.setOnClickListener { onFeedbackClick(it) }
    }

    /**
     * Walks the server parts recursively. When `position` passes the last index (for example, size
     * 3 with position 3 gives 2 < 3), the walk ends and the answer and extra requests start; an
     * empty list ends it at once. Parts whose stored `flags` equal the server version are skipped
     * synchronously, so a run of unchanged parts recurses once per part.
     */
    private fun loadNextQuestion() {
        if (questionList.size - 1 < position) {
            fetchAnswers()
            fetchMaterialExtra()
            return
        }

        val part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(questionList[position].part)
            )
            .limit(1)
            .unique()

        // A missing local row, or a version different from the `flags` saved by
        // `saveQuestionInfo`, triggers a download. A new part records the speak timestamp. An
        // outdated part gets its `endTime` set and the divider shown directly.
        if (part == null || questionList[position].version != part.flags) {
            if (part == null) {
                PrefsHelper.putLong("speak_get_time", System.currentTimeMillis() / 1000)
            } else {
                part.endTime = System.currentTimeMillis() / 1000
                partModelDao.update(part)
                binding.divider.visibility = View.VISIBLE
            }
            downloadQuestionFile(questionList[position])
        } else {
            position++
            loadNextQuestion()
        }
    }

    /**
     * Replaces one part's questions. Existing rows for this user, material and part are deleted
     * first on the caller's main thread. Each downloaded question and its answers are then written
     * on IO, and the part's info is saved last.
     */
    private suspend fun saveQuestions(type: Int, part: Int, list: List<QuestionBean>) {
        LogUtils.d("saveQuestion", "Inter--------------------${list.size}")

        val question = questionModelDao.queryBuilder()
            .where(
                QuestionModelDao.Properties.User_id.eq(userId),
                QuestionModelDao.Properties.Material_id.eq(materialId),
                QuestionModelDao.Properties.Part.eq(part)
            )
            .list()

        // After this delete, any question whose `part` equals the argument finds no row in the
        // lookup below and is inserted, so the update branch serves only questions that name a
        // different part.
        questionModelDao.deleteInTx(question)

        withContext(Dispatchers.IO) {
            for (bean in list) {
                // 保存题目信息
                var item = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(bean.part),
                        QuestionModelDao.Properties.Question_id.eq(bean.id)
                    )
                    .limit(1)
                    .unique()

                // A new row takes its user, material, part and question id from the lookup keys.
                // The update branch leaves those four fields untouched and refreshes only the
                // content fields. `duration` holds the answer count, or 0 when answers are null.
                if (item == null) {
                    item = DownloadQuestion().apply {
                        tag = bean.relation_id
                        text = this@SpeakProfileActivity.userId
                        sequence = materialId
                        score = bean.part
                        this.type = bean.id
                        title = bean.title
                        hint = bean.content
                        difficulty = bean.is_new
                        timestamp = bean.updated_at
                        duration = bean.answers?.size ?: 0
                        explanation = bean.tag
                    }
                    questionModelDao.insert(item)
                } else {
                    item.tag = bean.relation_id
                    item.title = bean.title
                    item.hint = bean.content
                    item.difficulty = bean.is_new
                    item.explanation = bean.tag
                    item.duration = bean.answers?.size ?: 0
                    item.timestamp = bean.updated_at
                    questionModelDao.update(item)
                }

                // 保存答案
                bean.answers?.run {
                    // Answers are written only when the list is non-empty. An empty or missing
                    // list leaves earlier answer rows in place.
                    if (isNotEmpty()) {
                        saveAnswers(bean.part, bean.id, this)
                    }
                }
            }

            // 保存part版本信息
            saveQuestionInfo(questionList[position])
        }
    }

    /**
     * Upserts the local part row that drives the lists and the version check. `flags` stores the
     * version that `loadNextQuestion` compares against, and `total` stores the part number that
     * the click handlers and the PDF request use. `progress` is forced to 1 for part 4 and
     * otherwise copies the server type. An update keeps the existing owner, material and part
     * number.
     */
    private suspend fun saveQuestionInfo(bean: QuestionInfoBean) {
        val part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId),
                PartModelDao.Properties.PartId.eq(bean.part)
            )
            .limit(1)
            .unique()

        if (part == null) {
            val item = DownloadTask2().apply {
                name = userId
                index = materialId
                total = bean.part
                progress = if (bean.part == 4) {
                    1
                } else {
                    bean.type
                }
                flags = bean.version
                url = bean.title
                code = bean.total_question_count
                extra = bean.new_question_count
                mime = bean.description_title
                md5 = bean.description_content
                path = bean.description_image_url
            }
            partModelDao.insert(item)
        } else {
            part.flags = bean.version
            part.url = bean.title
            part.progress = if (bean.part == 4) {
                1
            } else {
                bean.type
            }
            part.code = bean.total_question_count
            part.extra = bean.new_question_count
            part.mime = bean.description_title
            part.md5 = bean.description_content
            part.path = bean.description_image_url
            partModelDao.update(part)
        }
    }

    /**
     * Upserts each answer, keyed by material, part, question id and answer id; the key does not
     * include the user. It is called from within the IO block of `saveQuestions`.
     */
    private suspend fun saveAnswers(part: Int, question: Int, list: List<Answer>) {
        for (bean in list) {
            // 保存答案信息
            var item = answerModelDao.queryBuilder()
                .where(
                    AnswerModelDao.Properties.Material_id.eq(materialId),
                    AnswerModelDao.Properties.Part.eq(part),
                    AnswerModelDao.Properties.Material_question_id.eq(question),
                    AnswerModelDao.Properties.Answer_id.eq(bean.id)
                )
                .limit(1)
                .unique()

            if (item == null) {
                item = DownloadExercise().apply {
                    count = materialId
                    level = part
                    sequence = question
                    index = bean.id
                    name = bean.score_range
                    description = bean.title
                    content = bean.summary
                    answer = bean.title_audio_url
                    explanation = bean.content
                    hint = bean.content_audio_url
                }
                answerModelDao.insert(item)
            } else {
                item.name = bean.score_range
                item.description = bean.title
                item.content = bean.summary
                item.answer = bean.title_audio_url
                item.explanation = bean.content
                item.hint = bean.content_audio_url
                answerModelDao.update(item)
            }
        }
    }

    /**
     * Rebuilds the user's chosen answers for parts 2 and 4. The part counters are zeroed and the
     * questions already marked as chosen have `rank` cleared. Then, for each server entry, the
     * question's `rank` is set, the answer's text and audio are replaced with the user's, and the
     * part's `priority` is incremented. For example, three entries for part 2 and one for part 4
     * leave `priority` at 3 and 1.
     */
    private suspend fun saveChooseAnswer(response: List<Answer>) {
        val part = partModelDao.queryBuilder()
            .where(
                PartModelDao.Properties.UserId.eq(userId),
                PartModelDao.Properties.Material_id.eq(materialId)
            )
            .whereOr(
                PartModelDao.Properties.PartId.eq(2),
                PartModelDao.Properties.PartId.eq(4)
            )
            .list()
        part?.run {
            LogUtils.d("answer--", "part.size: ${this.size}")
            for (item in this) {
                item.priority = 0
            }
            partModelDao.updateInTx(this)
        }

        withContext(Dispatchers.IO) {
            // 清空之前选择的答案
            var items = questionModelDao.queryBuilder()
                .where(
                    QuestionModelDao.Properties.User_id.eq(userId),
                    QuestionModelDao.Properties.Material_id.eq(materialId)
                )
                .whereOr(
                    QuestionModelDao.Properties.Part.eq(2),
                    QuestionModelDao.Properties.Part.eq(4)
                )
                .where(QuestionModelDao.Properties.Choose_id.notEq(0))
                .list()

            items?.run {
                LogUtils.d("answer--", "answer.size: ${this.size}")
                for (item in this) {
                    item.rank = 0
                }
                questionModelDao.updateInTx(this)
            }

            // 设置选择的答案
            for (bean in response) {
                val row = questionModelDao.queryBuilder()
                    .where(
                        QuestionModelDao.Properties.User_id.eq(userId),
                        QuestionModelDao.Properties.Material_id.eq(materialId),
                        QuestionModelDao.Properties.Part.eq(bean.part),
                        QuestionModelDao.Properties.Question_id.eq(bean.material_question_id)
                    )
                    .limit(1)
                    .unique()

                if (row != null) {
                    row.rank = bean.material_answer_id
                    questionModelDao.update(row)
                }

                val answerRow = answerModelDao.queryBuilder()
                    .where(
                        AnswerModelDao.Properties.Material_id.eq(materialId),
                        AnswerModelDao.Properties.Part.eq(bean.part),
                        AnswerModelDao.Properties.Material_question_id.eq(bean.material_question_id),
                        AnswerModelDao.Properties.Answer_id.eq(bean.material_answer_id)
                    )
                    .limit(1)
                    .unique()
                if (answerRow != null) {
                    answerRow.explanation = bean.content
                    answerRow.hint = bean.content_audio_url
                    answerModelDao.update(answerRow)
                }

                // 更新part内已选答案数量
                val p = partModelDao.queryBuilder()
                    .where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(materialId),
                        PartModelDao.Properties.PartId.eq(bean.part)
                    )
                    .limit(1)
                    .unique()
                p?.run {
                    priority++
                    partModelDao.update(this)
                }
            }

        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Does nothing until `fetchMaterial` has stored the material.
     */
    private fun onPasswordClick(view: View) {
        material?.run {
            showPasswordDialog(this)
        }
    }

    /**
     * Here `position` is the clicked index and shadows the field. The part screen opens with the
     * part number, and the start time in seconds is saved to the row before both lists refresh.
     */
    private fun onConfigItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SpeakPartActivity.start(this, materialId, partList[position].total)
        partList[position].startTime = System.currentTimeMillis() / 1000
        partModelDao.update(partList[position])
        configAdapter.notifyDataSetChanged()
        progressAdapter.notifyDataSetChanged()
    }

    /**
     * A positive `state` reopens the question screen with that state. Otherwise this does the same
     * as a config click.
     */
    private fun onProgressItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (partList[position].state > 0) {
            SpeakQuestionActivity.start(this, materialId, partList[position].total, partList[position].state)
        } else {
            SpeakPartActivity.start(this, materialId, partList[position].total)
            partList[position].startTime = System.currentTimeMillis() / 1000
            partModelDao.update(partList[position])
            progressAdapter.notifyDataSetChanged()
            configAdapter.notifyDataSetChanged()
        }
    }

    private fun onFeedbackClick(view: View) {
        FeedbackAPI.setBackIcon(R.drawable.icon_navi_white)
        FeedbackAPI.setUserNick(PrefsHelper.getString("nickname"))
        FeedbackAPI.setTranslucent(true)
        FeedbackAPI.openFeedbackActivity()
    }

    /**
     * Hides the divider and stores the PDF visit time, which `init` compares against the speak
     * time. With downloading allowed, the selection popup opens. Otherwise, `canFinish` is cleared
     * and the code popup is shown, or the advertisement is fetched first when the popup has not
     * been built yet.
     */
    private fun onPdfButtonClick(view: View) {
        binding.divider.visibility = View.INVISIBLE
        PrefsHelper.putLong("PDF_get_time", System.currentTimeMillis() / 1000)

        if (canDownload) {
            if (pdfPopup == null) {
                initPdfPopup()
            }
            pdfAdapter.notifyDataSetChanged()
            AppUtils.showPopupAtView(pdfPopup, binding.iconFirst, this, Gravity.CENTER)
        } else {
            canFinish = false

            messagePopup?.run {
                showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            } ?: run {
                fetchAdvertise()
            }
        }
    }

    private fun onConfirmCancelClick(view: View) {
        confirmPopup?.dismiss()
    }

    private fun onConfirmGenerateClick(view: View) {
        generatePdf()
    }

    private fun onAdvertiseClick(view: View) {
        advertise?.run {
            AppUtils.handleAdvertiseClick(this@SpeakProfileActivity, this)
        }
    }

    /**
     * The submit control is enabled only for non-blank input by the watcher in `initMessagePopup`.
     * The code is trimmed before it is sent.
     */
    private fun onSubmitCodeClick(view: View) {
        val code = messagePopBinding.codeInput.text.toString().trim()
        redeemMaterialCode(code)
    }

    /**
     * `canFinish` is cleared before dismissing so the dismiss listener does not finish the
     * activity.
     */
    private fun onCloseCodeClick(view: View) {
        canFinish = false
        messagePopup?.dismiss()
    }

    /**
     * Toggles the in-memory `enabled` flag on the shared part object. The flag is not saved to the
     * database here, and it persists while the activity lives, so earlier selections stay ticked
     * when the popup reopens.
     */
    private fun onPdfItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        partList[position].enabled = !partList[position].enabled
        pdfAdapter.notifyDataSetChanged()
    }

    private fun onPdfCloseClick(view: View) {
        pdfPopup?.dismiss()
    }

    /**
     * The confirm popup gets only the ticked parts. The selection popup is closed before the
     * confirm popup is shown.
     */
    private fun onPdfConfirmClick(view: View) {
        val items = ArrayList<DownloadTask2>()
        partList.forEach {
            if (it.enabled) {
                items.add(it)
            }
        }
        if (items.isEmpty()) {
            ToastUtils.showToastMessage("")
        } else {
            pdfPopup?.dismiss()
            showPdfConfirmPopup(items)
        }
    }

    private fun onPopupDismiss() {
        if (canFinish) {
            finish()
        }
    }

    /**
     * Copies the link password to the clipboard, then opens the cloud link in a browser only when
     * the link is non-empty.
     */
    private fun onPasswordCopyClick(bean: MaterialDataBean, dialog: DialogInterface, which: Int) {
        ToastUtils.showToastMessage("提取码复制成功")
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("text", bean.link_password))
        if (!TextUtils.isEmpty(bean.link)) {
            AppUtils.openBrowser(this, bean.link)
        }
    }

    /**
     * Button colours are applied after `show()`, because `AlertDialog.getButton` returns null
     * until the dialog has been shown.
     */
    private fun showPasswordDialog(bean: MaterialDataBean) {
        val dialog = AlertDialog.Builder(this)
            .setMessage("" + bean.link_password)
            .setNegativeButton("", null)
            .setPositiveButton("") { dialog, which -> onPasswordCopyClick(bean, dialog, which) }
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(this, com.tencent.liteav.demo.superplayer.R.color.theme_color))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(this, R.color.color_87))
    }

    /**
     * A new confirm popup is built on each call. It is focusable but ignores outside touches, so
     * it closes only through its own icon or after a successful PDF request... The title text
     * doubles as the generate button.
     */
    private fun showPdfConfirmPopup(list: ArrayList<DownloadTask2>) {
        val popBinding = PopSpeakPdfConfirmBinding.inflate(layoutInflater)
        val popupView = popBinding.root
        confirmPopup = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false)
        confirmPopup?.isFocusable = true
        confirmPopup?.isOutsideTouchable = false

        popBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = PDFConfirmAdapter(R.layout.item_speak_pdf_confirm, list, materialId)
        popBinding.recyclerView.adapter = adapter

        popBinding.confirmText.text = "请再次确认生成题型及数量"
        popBinding.titleText.text = ""
        popBinding.iconImage.setOnClickListener { onConfirmCancelClick(it) }
        popBinding.titleText.setOnClickListener { onConfirmGenerateClick(it) }

        AppUtils.showPopupAtView(confirmPopup, binding.iconFirst, this, Gravity.CENTER)
    }

    /**
     * Built once, on the first need. Both callers check `pdfPopup` for null first, which
     * guarantees the lateinit `pdfBinding` and `pdfAdapter` exist before they are used.
     */
    private fun initPdfPopup() {
        pdfBinding = PopSpeakPdfBinding.inflate(layoutInflater)
        val popupView = pdfBinding.root
        pdfPopup = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false)
        pdfPopup?.isFocusable = true
        pdfPopup?.isOutsideTouchable = false

        pdfBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        pdfAdapter = PDFSelectAdapter(R.layout.item_speak_pdf, partList, materialId)
        pdfBinding.recyclerView.adapter = pdfAdapter

        pdfAdapter.setOnItemClickListener { adapter, view, position -> onPdfItemClick(adapter, view, position) }
        pdfBinding.iconImage.setOnClickListener { onPdfCloseClick(it) }
        pdfBinding.titleText.setOnClickListener { onPdfConfirmClick(it) }
    }

    /**
     * A full-screen popup that is created once. The advertisement text is copied in here and is
     * not refreshed on later shows.
     */
    private fun initMessagePopup() {
        messagePopBinding = PopGetPdfCodeBinding.inflate(layoutInflater)
        val popupView = messagePopBinding.root
        messagePopup = PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false)
        messagePopup?.setBackgroundDrawable(BitmapDrawable())
        messagePopup?.isOutsideTouchable = false
        messagePopup?.isFocusable = true

        messagePopBinding.actionText.text = advertiseContent

        messagePopBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Greys out and disables the submit control while the input is blank, and enables it
            // with the theme style once any non-blank text is present.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    messagePopBinding.hintText.isEnabled = false
                    messagePopBinding.hintText.setBackgroundResource(R.drawable.shape_grey_line_1_radius_5)
                    messagePopBinding.hintText.setTextColor(ContextCompat.getColor(this@SpeakProfileActivity, R.color.color_87))
                } else {
                    messagePopBinding.hintText.isEnabled = true
                    messagePopBinding.hintText.setBackgroundResource(R.drawable.shape_theme_color_radius_5)
                    messagePopBinding.hintText.setTextColor(ContextCompat.getColor(this@SpeakProfileActivity, R.color.color_white))
                }
            }

        })

        messagePopBinding.subtitleText.setOnClickListener { onAdvertiseClick(it) }
        messagePopBinding.hintText.setOnClickListener { onSubmitCodeClick(it) }
        messagePopBinding.titleText.setOnClickListener { onCloseCodeClick(it) }
    }

    /**
     * Runs both when called directly with null at the end of the answer chain and when a
     * `MaterialProgressEvent` is posted. The loading dialog closes as soon as the response
     * arrives, while `async` saves the progress and reloads the part list afterwards on the main
     * thread.
     */
    @Subscribe
    fun getProgress(event: MaterialProgressEvent?) {
        ApiClient.getInstance().getApiService().getMaterialProgress(materialId).subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(object : BaseObserver<List<MaterialProgressBean>>(this) {
            override fun onSuccess(result: BaseBean<List<MaterialProgressBean>>?) {
                result?.data?.run {
                    async(Dispatchers.Main) {
                        saveProgress(this@run)
                        refreshPartList()
                    }
                }
                LoadingDialog.dismiss()
            }

            override fun onApiError(code: Int, message: String?) {
                LoadingDialog.dismiss()
            }

            override fun onNetworkError(e: Throwable?, networkConnected: Boolean) {
                onApiError(0, "")
            }

        })
    }

    /**
     * On IO, copies each part's percentage into the local part's `speed` and each question's
     * exercise count into `count`. Parts or questions with no local row are skipped.
     */
    private suspend fun saveProgress(list: List<MaterialProgressBean>) {
        withContext(Dispatchers.IO) {
            for (bean in list) {
                // 保存进度
                var item = partModelDao.queryBuilder()
                    .where(
                        PartModelDao.Properties.UserId.eq(userId),
                        PartModelDao.Properties.Material_id.eq(materialId),
                        PartModelDao.Properties.PartId.eq(bean.part)
                    )
                    .limit(1)
                    .unique()

                if (item != null) {
                    item.speed = bean.percent
                    partModelDao.update(item)
                }

                // 保存题目练习次数
                for (question in bean.questions) {
                    val questionItem = questionModelDao.queryBuilder()
                        .where(
                            QuestionModelDao.Properties.User_id.eq(userId),
                            QuestionModelDao.Properties.Material_id.eq(materialId),
                            QuestionModelDao.Properties.Part.eq(bean.part),
                            QuestionModelDao.Properties.Question_id.eq(question.material_question_id)
                        )
                        .limit(1)
                        .unique()

                    if (questionItem != null) {
                        questionItem.count = question.exercise_count
                        questionModelDao.update(questionItem)
                    }
                }
            }
        }
    }
}
