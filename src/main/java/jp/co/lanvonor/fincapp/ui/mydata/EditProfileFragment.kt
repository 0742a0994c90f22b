/*
 * Lets the user view and edit their own profile: it loads the current profile, fills the form,
 * validates the edits and uploads them. onViewCreated wires the toolbar and click handlers, then
 * calls loadProfileData. That subscribes on the IO scheduler and delivers an EditProfileMeInfo on
 * the main thread, which setProfileViewData, setProfileListData and, for isFincrew users,
 * setMyList and setSkillText spread into views and state. The maps myStyleList and
 * myExpertiseList, keyed by tag id string, are shared by the multi-choice dialogs and by getIds
 * when saving. heightViewModel and selectedSex are filled by loading or by the pickers, and both
 * subscriptions are disposed in onDestroyView.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.model.EditProfileMeInfo
import com.lanvonor.domain.common.model.FincMe
import com.lanvonor.domain.common.model.FincrewTags
import com.lanvonor.domain.common.model.Sex
import com.lanvonor.domain.common.model.Sex.FEMALE
import com.lanvonor.domain.common.model.Sex.MALE
import com.lanvonor.domain.common.model.Sex.NONE_OF_THE_ABOVE
import com.lanvonor.domain.common.model.unit.Metre
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.model.FincTagData
import jp.co.lanvonor.fincapp.domain.model.MeInfo
import jp.co.lanvonor.fincapp.domain.model.MultipleSelection
import jp.co.lanvonor.fincapp.domain.model.common.unit.Centimeter
import jp.co.lanvonor.fincapp.domain.model.common.unit.SiPrefixUnit
import jp.co.lanvonor.fincapp.domain.model.profileedit.ProfileEditErrorMessage
import jp.co.lanvonor.fincapp.domain.network.EditProfileUserInfoMapper
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.domain.network.graphql.GraphQLParameter
import jp.co.lanvonor.fincapp.ui.RxBusProvider
import jp.co.lanvonor.fincapp.ui.common.FincDatePickerDialog
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.ui.common.unit.HeightViewModel
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.PhotoPickUpFragment
import jp.co.lanvonor.fincapp.utils.DashboardUtils
import jp.co.lanvonor.fincapp.utils.FincIOUtils
import jp.co.lanvonor.fincapp.utils.FincLeakCanary
import jp.co.lanvonor.fincapp.utils.Format
import com.lanvonor.domain.util.ListFuncUtils
import jp.co.lanvonor.fincapp.utils.findView
import jp.co.lanvonor.fincapp.utils.format
import jp.co.fincapp.R

import retrofit2.HttpException

import timber.log.Timber

class EditProfileFragment : PhotoPickUpFragment() {

    /**
     * Holds the load and update subscriptions so that disposing it in onDestroyView stops their
     * callbacks from touching views after the view is gone.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Stays null until a loaded height, the first tap on the height field or a save creates it;
     * each of those creates it only when it is missing.
     */
    private var heightViewModel: HeightViewModel? = null

    /**
     * All offered tags of each kind, in dialog order; the index `which` passed to a multi-choice
     * listener indexes straight into these lists.
     */
    private val styleList = ArrayList<FincTagData>()
    private val expertiseList = ArrayList<FincTagData>()
    private val extraSkillList = ArrayList<FincTagData>()

    private val purposeList = ArrayList<FincTagData>()
    private val symptomsList = ArrayList<FincTagData>()
    private val bodyPartsList = ArrayList<FincTagData>()

    /**
     * Selected tags, keyed by `id.toString()` with the tag name as value; getTagSelections and
     * getIds use the same key form, so any other form would never match.
     */
    private val myStyleList: HashMap<String, String> = HashMap()
    private val myExpertiseList: HashMap<String, String> = HashMap()
    private val myPurposeList: HashMap<String, String> = HashMap()
    private val mySymptomsList: HashMap<String, String> = HashMap()
    private val myBodyPartsList: HashMap<String, String> = HashMap()

    /**
     * Null until the loaded profile or the sex dialog sets it; updateProfileData refuses to save
     * while it is null.
     */
    private var selectedSex: Sex? = null
    /**
     * The order fixes the item indexes in showSelectSex; indexOf returns -1 for a null selection,
     * which leaves no item checked.
     */
    private val sexArray = arrayOf(MALE, FEMALE, NONE_OF_THE_ABOVE)


    /**
     * DatePickerDialog gives a zero-based month, the same convention Calendar.set uses, so it
     * passes through unchanged; picking 5 March 1990 arrives as (1990, 2, 5).
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        birthday!!.text = calendar.time.format(birthday!!.context, Format.YYYYMMDD_SLASH)
    }

    /**
     * Each of these view properties is looked up again on every access and may be null, which is
     * why most uses go through `?.`.
     */
    private val styleSelectView
        get() = findView<TextView>(R.id.style_select)

    private val styleSelectCaptionView
        get() = findView<TextView>(R.id.style_select_caption)

    private val expertiseSelectView
        get() = findView<TextView>(R.id.expertise_select)

    private val expertiseSelectCaptionView
        get() = findView<TextView>(R.id.expertise_select_caption)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            setTitle(R.string.mydata_profile_edit)
            setNavigationOnClickListener {
                activity?.finish()
            }
            // Only the save item is handled; returning true marks it consumed, and false leaves
            // any other item to default handling.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.save -> {
                        // Saving is blocked here only when nickname display is off and both name
                        // fields are empty; with a last name filled in, or with the switch on,
                        // updateProfileData runs its own checks.
                        val nicknameCheck = nicknameSwitch?.isChecked == false
                        val nameCheck = firstName?.text?.isEmpty() == true
                                && lastName?.text?.isEmpty() == true
                        if (nicknameCheck && nameCheck) {
                            AlertDialog.Builder(requireActivity()).apply {
                                setMessage(R.string.error_message_dialog_input_name)
                                setPositiveButton(android.R.string.ok, null)
                            }.show()
                        } else {
                            updateProfileData()
                        }
                        true
                    }
                    else                 -> false
                }
            }
            inflateMenu(R.menu.menu_save)
        }

        height?.setOnClickListener {
            // Creates a default model on the first tap so the picker has bounds and values; a
            // height loaded through setHeight has already created it.
            heightViewModel ?: run { heightViewModel = HeightViewModel.create(requireContext()) }
            heightSelectedViewClicked(getString(R.string.onboarding_height_title))
        }

        sex?.setOnClickListener { showSelectSex() }

        birthday?.setOnClickListener {
            // The field is disabled while loadProfileData runs, so taps before the profile arrives
            // are ignored.
            if (!birthday!!.isEnabled) return@setOnClickListener
            val birthDate = birthday!!.text.toString()
            val dialog = FincDatePickerDialog(activity, dateSetListener)
            // With no birthday text the picker opens at its default date; otherwise it gets the
            // current text to start from.
            if (TextUtils.isEmpty(birthDate)) {
                dialog.show()
            } else {
                dialog.show(birthDate)
            }
        }

        profileIcon?.setOnClickListener { launchPhotoChooserActivity() }

        // Each toggle updates both FincTagData.isChecked and myExpertiseList at once; only OK
        // rewrites the field text, joined with SEPARATOR.
        expertiseSelectView?.setOnClickListener {
            showSkillListDialog(
                R.string.profile_edit_expertise_title,
                getTagSelections(expertiseList, myExpertiseList),
                DialogInterface.OnMultiChoiceClickListener { _, which, isChecked ->
                    val skill = expertiseList[which]
                    skill.isChecked = isChecked
                    if (isChecked) {
                        myExpertiseList[skill.id.toString()] = skill.name
                    } else {
                        myExpertiseList.remove(skill.id.toString())
                    }
                },
                DialogInterface.OnClickListener { _, _ ->
                    expertiseSelectView!!.text = TextUtils.join(SEPARATOR, myExpertiseList.values)
                }
            )
        }

        // Works the same way as the expertise picker, over styleList and myStyleList.
        styleSelectView?.setOnClickListener {
            showSkillListDialog(
                R.string.profile_edit_style_title,
                getTagSelections(styleList, myStyleList),
                DialogInterface.OnMultiChoiceClickListener { _, which, isChecked ->
                    val skill = styleList[which]
                    skill.isChecked = isChecked
                    if (isChecked) {
                        myStyleList[skill.id.toString()] = skill.name
                    } else {
                        myStyleList.remove(skill.id.toString())
                    }
                },
                DialogInterface.OnClickListener { _, _ ->
                    styleSelectView!!.text = TextUtils.join(SEPARATOR, myStyleList.values)
                }
            )
        }


        setHasOptionsMenu(true)
        // Runs after every handler is in place, so the loaded data lands in views that are already
        // wired.
        loadProfileData()
    }

    /**
     * The progress view's id comes from the data module's R class, not the app's.
     */
    private fun getProgressBar() = findView<View>(com.lanvonor.data.R.id.progress)
    private val profileIcon
        get() = findView<CircleImageView>(R.id.profile_icon)

    private val nicknameContainer: TextInputLayout?
        get() = findView(R.id.nickname_container)
    private val nickname: TextView?
        get() = findView(R.id.nickname)

    private val lastNameContainer: TextInputLayout?
        get() = findView(R.id.last_name_container)
    private val lastName: TextView?
        get() = findView(R.id.last_name)

    private val firstNameContainer: TextInputLayout?
        get() = findView(R.id.first_name_container)
    private val firstName: TextView?
        get() = findView(R.id.first_name)

    private val nicknameSwitch: SwitchMaterial?
        get() = findView(R.id.nickname_switch)


    private val sex: TextView?
        get() = findView(R.id.sex)

    private val birthday: TextView?
        get() = findView(R.id.birthday)

    private val introductionContainer: TextInputLayout?
        get() = findView(R.id.introduction_container)
    private val introduction: EditText?
        get() = findView(R.id.introduction)

    private val height
        get() = findView<TextView>(R.id.height)

    private val professionalSection
        get() = findView<TextView>(R.id.professional_section)

    /**
     * The chosen image is shown at once; updateProfileData later reads it back from profileIcon's
     * drawable to build the upload.
     */
    override fun onImageReceived(bitmap: Bitmap) { bitmap?.let { profileIcon!!.setImageBitmap(bitmap) } }
    override fun onErrorReceivingImage(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun onDestroyView() {
        // Disposed before super so no pending callback reaches views during teardown.
        compositeSubscription.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the destroyed fragment to the leak watcher.
        FincLeakCanary.watch(this)
    }

    /**
     * Birthday and height stay disabled and the progress view stays visible until the error or
     * completion callback re-enables them and hides it.
     */
    private fun loadProfileData() {
        birthday?.isEnabled = false
        height?.isEnabled = false
        getProgressBar()?.visibility = View.VISIBLE
        // Needs an attached context to build the GraphQL request.
        val appContext = this.context ?: return

        // The request runs on the IO scheduler and its results are observed on the main thread, so
        // the callbacks can update views directly.
        val service = FincServiceFactory.getInstance(requireActivity()).createFrontService()
        val subscription = fetchMeInfo(service, appContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it != null) {
                        setProfileViewData(it.myProfile)
                        setProfileListData(it.myProfile)
                        // Professional fields appear only for isFincrew users, and only those
                        // users get their selection maps and field text seeded from fincrewTags.
                        if (it.myProfile.isFincrew) {
                            professionalSection?.visibility = View.VISIBLE
                            styleSelectView?.visibility = View.VISIBLE
                            styleSelectCaptionView?.visibility = View.VISIBLE
                            expertiseSelectView?.visibility = View.VISIBLE
                            expertiseSelectCaptionView?.visibility = View.VISIBLE
                            setMyList(it.myProfile.fincrewTags)
                            setSkillText(it.myProfile.fincrewTags)
                        }
                    }
                    val tags: Any? = it
                    if (tags is FincrewTags) {
                        tags.filterTags("style").forEach { tag ->
                            if (!TextUtils.isEmpty(tag.name)) {
                                styleList.add(FincTagData(tag))
                            }
                        }
                        tags.filterTags("expertise").forEach { tag ->
                            if (!TextUtils.isEmpty(tag.name)) {
                                expertiseList.add(FincTagData(tag))
                            }
                        }
                        tags.filterTags("extra_skill").forEach { tag ->
                            if (!TextUtils.isEmpty(tag.name)) {
                                extraSkillList.add(FincTagData(tag))
                            }
                        }
                    }
                },
                {
                    // Error path: the failure is only printed, and the fields are re-enabled so
                    // the form stays usable.
                    getProgressBar()?.visibility = View.GONE
                    it.printStackTrace()
                    birthday?.isEnabled = true
                    height?.isEnabled = true
                },
                {
                    // Completion path, which is where the loading state ends on success.
                    getProgressBar()?.visibility = View.GONE
                    birthday?.isEnabled = true
                    height?.isEnabled = true
                }
            )
        compositeSubscription.add(subscription)
    }

    /**
     * Seeding the maps makes the dialogs pre-check the user's current tags and lets a save resend
     * them unchanged.
     */
    private fun setMyList(tags: FincrewTags) {
        tags.filterTags("style").forEach { tag -> myStyleList[tag.id.toString()] = tag.name }
        tags.filterTags("expertise").forEach { tag -> myExpertiseList[tag.id.toString()] = tag.name }
    }

    /**
     * The first text follows the order of fincrewTags; after the user presses OK in a dialog, the
     * text follows the HashMap's order instead.
     */
    private fun setSkillText(tags: FincrewTags) {
        styleSelectView?.text = TextUtils.join(SEPARATOR, getTagNameList(tags, "style"))
        expertiseSelectView?.text = TextUtils.join(SEPARATOR, getTagNameList(tags, "expertise"))
    }

    /**
     * Names of the tags of the given type, in the order filterTags returns them.
     */
    private fun getTagNameList(tags: FincrewTags, type: String): List<String> {
        return ListFuncUtils.map(tags.filterTags(type)!!, object : ListFuncUtils.Function1<FincrewTags.Tag, String> {
            override fun apply(tag: FincrewTags.Tag): String = tag.name
        })
    }

    /**
     * Builds the edit-profile GraphQL request and maps the response with
     * EditProfileUserInfoMapper; nothing runs until a caller subscribes and picks the schedulers.
     */
    internal fun fetchMeInfo(fincFrontApiService: FincFrontApiService, context: Context): Observable<EditProfileMeInfo> {
        return fincFrontApiService.getProfileInfo(GraphQLParameter.getEditProfileInfo(context))
            .map(EditProfileUserInfoMapper())
    }

    /**
     * Clears every earlier error first, so a field the user has fixed does not keep its old
     * message; each check below stops at the first failure, so only one error shows at a time.
     */
    private fun updateProfileData() {
        firstNameContainer?.error = null
        lastNameContainer?.error = null
        nicknameContainer?.error = null
        introductionContainer?.error = null

        val nickNameString = nickname!!.text.toString()
        // Length is counted in code points, so a character outside the basic plane, such as an
        // emoji, counts as one; 20 passes and 21 fails, and an empty nickname fails.
        if (TextUtils.isEmpty(nickNameString)
            || (Character.codePointCount(nickNameString, 0, nickNameString.length) > 20
                    || Character.codePointCount(nickNameString, 0, nickNameString.length) < 1)
        ) {
            nicknameContainer!!.error = getString(R.string.profile_edit_nickname_validation_message, 1, 20)
            nickname!!.requestFocus()
            return
        }


        val lastNameString = lastName!!.text.toString()
        // Last and first names are optional: empty passes, and only more than 20 code points is
        // rejected.
        if (!TextUtils.isEmpty(lastNameString)
            && Character.codePointCount(lastNameString, 0, lastNameString.length) > 20
        ) {
            lastNameContainer!!.error = getString(R.string.profile_edit_name_validation_message, 20)
            lastName!!.requestFocus()
            return
        }

        val firstNameString = firstName!!.text.toString()
        if (!TextUtils.isEmpty(firstNameString)
            && Character.codePointCount(firstNameString, 0, firstNameString.length) > 20
        ) {
            firstNameContainer!!.error = getString(R.string.profile_edit_name_validation_message, 20)
            firstName!!.requestFocus()
            return
        }

        val introductionString = introduction!!.text.toString()

        // Purpose, symptoms and body parts are sent as lists of tag ids.
        val purpose = purposeList.map { it.id }
        val symptoms = symptomsList.map { it.id }
        val bodyParts = bodyPartsList.map { it.id }
        val skills = arrayListOf<Int>().apply {
            addAll(getIds(styleList, myStyleList))
            addAll(getIds(expertiseList, myExpertiseList))
        }

        // Style allows at most one tag and expertise at most three; for example, four expertise
        // tags stop the save with a dialog. These run only after the text fields pass.
        if (myStyleList.size > 1) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.error_title)
                .setMessage(getString(R.string.profile_styles_validation_message))
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }
        if (myExpertiseList.size > 3) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.error_title)
                .setMessage(getString(R.string.profile_expertise_validation_message))
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }

        // With no sex chosen, the save stops with a dialog instead of sending the request.
        val sex = selectedSex ?: run {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.error_title)
                .setMessage(getString(R.string.profile_edit_sex_validation_message))
                .show()
            return
        }

        val birthDate = birthday!!.text.toString()

        // heightViewModel is set by setHeight during loading or by the first tap on the height
        // field. Otherwise it is made here with its default value.
        heightViewModel ?: run { heightViewModel = HeightViewModel.create(requireContext()) }
        // The height sent is the float form of getSiConvertEnableValue, whether it was loaded,
        // picked or left at the default created just above.
        val heightVal = heightViewModel!!.getSiConvertEnableValue().value.toFloat()
        val bitmap = (profileIcon!!.drawable as BitmapDrawable).bitmap
        // A missing switch counts as not displaying the nickname.
        val displayNickname = nicknameSwitch?.isChecked ?: false

        val imagePart = FincIOUtils.createPartFromBitmap(requireActivity(), imagePath, bitmap, "image")
        // The progress view stays visible until the error or completion callback hides it.
        getProgressBar()!!.visibility = View.VISIBLE
        val updateMe = MeHandler.updateMe(
            requireContext(), lastNameString, firstNameString, nickNameString,
            introductionString, imagePart, sex, birthDate, heightVal,
            displayNickname, purpose, symptoms, bodyParts
        )
            .subscribeOn(Schedulers.io())
            .flatMap { me: Any? ->
                val fincMe = me as FincMe
                // These side effects run on the IO thread: refresh the dashboard items for the
                // returned sex and diet flags, broadcast the new MeInfo, and store the paired
                // profile. Returning empty means onNext never fires, so only completion or error
                // reaches the main thread.
                val isMale = fincMe.user.isMale
                val isForDiet = fincMe.user.isForDiet
                val dashboardItems = DashboardUtils.getFilteredItems(isMale, isForDiet)
                DashboardUtils.updateDashboardItems(requireContext(), dashboardItems)
                setMeResult(MeInfo(fincMe.user))
                // A user with no sex set is stored with the NONE_OF_THE_ABOVE id.
                PairedProfile.create(
                    requireContext(), fincMe.user.birthday, fincMe.user.sex?.sexId
                        ?: Sex.NONE_OF_THE_ABOVE.sexId, fincMe.user.height
                ).apply {
                    FincSmartScaleStatus(requireContext()).savePairedProfile(this)
                }
                io.reactivex.Observable.empty<Any>()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                {
                    // For an HttpException, the error body is parsed into a server message for the
                    // toast, with the unknown-error string when parsing yields no message; other
                    // errors are only printed.
                    getProgressBar()!!.visibility = View.GONE
                    it.printStackTrace()
                    if (it is HttpException) {
                        try {
                            val error = it.response()?.errorBody()
                            val message = ProfileEditErrorMessage.from(error!!.string())
                            Toast.makeText(
                                context,
                                message?.message ?: getString(R.string.error_message_unknown),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                },
                {
                    // Success path: shows a toast through the application context, then reports
                    // RESULT_OK to the activity and finishes it.
                    Toast.makeText(
                        requireActivity().applicationContext, R.string.profile_edit_message,
                        Toast.LENGTH_SHORT
                    ).show()
                    getProgressBar()!!.visibility = View.GONE
                    // Skips setResult and finish when the fragment is already detached, since
                    // requireActivity would throw.
                    if (activity == null) return@subscribe
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            )

        compositeSubscription.add(updateMe)
    }

    /**
     * Publishes the updated user on the shared RxBus for any listener outside this screen.
     */
    private fun setMeResult(updateInfo: MeInfo) {
        val bus = RxBusProvider.getInstance()
        bus.send(updateInfo)
    }

    /**
     * Returns, in list order, the ids of list entries whose id string is a key in myList; selected
     * ids missing from the list are dropped. For example, ids [3, 5, 8] with keys {"5", "9"} give
     * [5].
     */
    private fun getIds(list: List<FincTagData>, myList: Map<String, String>): List<Int> {
        val tags = ListFuncUtils.filter(list, object : ListFuncUtils.Predicate<FincTagData> {
            override fun test(fincTagData: FincTagData): Boolean = myList.containsKey(fincTagData.id.toString())
        })
        return ListFuncUtils.map(tags, object : ListFuncUtils.Function1<FincTagData, Int> {
            override fun apply(fincTagData: FincTagData): Int = fincTagData.id
        })
    }

    /**
     * Height is applied only when present; otherwise heightViewModel stays null until a tap or a
     * save creates it.
     */
    private fun setProfileViewData(myProfile: EditProfileMeInfo.MyProfile) {
        setName(myProfile.lastName, myProfile.firstName)
        setNickName(myProfile.nickName)
        setBirthday(myProfile.birthday)
        myProfile.height?.let {
            setHeight(it)
        }
        setSex(myProfile.sex)
        setIntroduction(myProfile.introduction)
        setUserIcon(getImageUrl(myProfile.image))
        setDisplayNickname(myProfile.displayNickname)

    }

    private fun getImageUrl(image: EditProfileMeInfo.ProfileImage?): String? {
        return image?.url
    }

    /**
     * Setting selectedSex here lets a save go through without the user ever opening the sex
     * dialog.
     */
    private fun setProfileListData(myProfile: EditProfileMeInfo.MyProfile) {
        setSelectedSex(myProfile.sex)
    }

    private fun setName(lastNameStr: String?, firstNameStr: String?) {
        lastName!!.text = lastNameStr
        firstName!!.text = firstNameStr
    }

    private fun setNickName(nickNameStr: String?) {
        nickname!!.text = nickNameStr
    }

    /**
     * A null birthday leaves the text as it is, an empty one shows BIRTHDAY_NO, and an unparseable
     * one clears the text.
     */
    private fun setBirthday(birthDayStr: String?) {
        if (birthDayStr == null) return
        val birthdayString = getFormattedBirthDay(birthday!!.context, birthDayStr)
        birthday!!.text = birthdayString
    }

    /**
     * Converts metres to centimetres by dividing by the centimetre ratio of SiPrefixUnit, then
     * replaces the model so the picker starts at the loaded height.
     */
    private fun setHeight(heightVal: Metre) {
        val centimeters = Centimeter(heightVal.value / SiPrefixUnit.Symbol.CENTIMETER.ratio)
        heightViewModel = HeightViewModel.create(requireContext(), centimeters)
        height!!.text = heightViewModel!!.getShownData(requireContext())
    }

    /**
     * Any value other than FEMALE or MALE shows the none-of-the-above label.
     */
    private fun setSex(sexStr: Sex) {
        sex?.text = when (sexStr) {
            FEMALE -> getString(R.string.female)
            MALE -> getString(R.string.male)
            else -> getString(R.string.none_of_the_above)
        }

    }

    private fun setIntroduction(introductionText: String?) {
        introduction!!.setText(introductionText)
    }

    /**
     * A null or empty URL leaves the icon as it is; otherwise the image loads with the default
     * profile drawable as placeholder and on error.
     */
    private fun setUserIcon(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            profileIcon?.loadCircleImage(imageUrl = url, errorResId = R.drawable.ic_profile_default, placeholderResId = R.drawable.ic_profile_default)
        }
    }

    private fun setSelectedSex(sex: Sex?) {
        selectedSex = sex
        selectedSex?.let { setSex(it) }
    }

    private fun setDisplayNickname(displayNickname: Boolean) {
        nicknameSwitch?.isChecked = displayNickname
    }

    /**
     * Builds a two-wheel picker for the whole and decimal parts, with bounds and unit taken from
     * heightViewModel. OK writes both values back and redraws the field, and Cancel leaves the
     * model unchanged. The caller must have created heightViewModel first.
     */
    private fun heightSelectedViewClicked(title: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_number_picker_for_weight, null)
        view.findViewById<TextView>(R.id.unit).text = heightViewModel!!.getCombinedUnit()
        val wholeNumberPicker = view.findViewById<NumberPicker>(R.id.whole_number).also {
            it.minValue = heightViewModel!!.getIntegerMinValue(requireContext())
            it.maxValue = heightViewModel!!.getIntegerMaxValue(requireContext())
        }
        val decimalNumberPicker = view.findViewById<NumberPicker>(R.id.decimal_number).also {
            it.minValue = heightViewModel!!.getDecimalMinValue(requireContext())
            it.maxValue = heightViewModel!!.getDecimalMaxValue(requireContext())
        }

        // Values are set after the bounds because NumberPicker clamps any value to its current
        // range.
        wholeNumberPicker.value = heightViewModel!!.firstValue.toInt()
        decimalNumberPicker.value = heightViewModel!!.secondValue.toInt()

        AlertDialog.Builder(requireContext())
            .setView(view)
            .setTitle(title)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                heightViewModel!!.setValues(wholeNumberPicker.value.toDouble(), decimalNumberPicker.value.toDouble())
                height!!.text = heightViewModel!!.getShownData(requireContext())
            }.setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * A tap updates selectedSex and the field at once, then closes the dialog; there are no OK or
     * Cancel buttons.
     */
    private fun showSelectSex() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mydata_profile_edit_sex)
            .setSingleChoiceItems(
                sexArray.map {
                    // The `when` covers all three Sex entries in sexArray, so no else branch is
                    // needed.
                    when (it) {
                        MALE -> getString(R.string.male)
                        FEMALE -> getString(R.string.female)
                        NONE_OF_THE_ABOVE -> getString(R.string.none_of_the_above)
                    }
                }.toTypedArray(),
                sexArray.indexOf(selectedSex)
            ) { dialog, which ->
                selectedSex = sexArray[which]
                setSex(selectedSex!!)
                dialog.dismiss()
            }.show()
    }

    /**
     * Shared by the style and expertise pickers; Cancel only closes the dialog, and OK runs
     * okListener.
     */
    private fun showSkillListDialog(titleId: Int,
                                    multipleSelection: MultipleSelection,
                                    listener: DialogInterface.OnMultiChoiceClickListener,
                                    okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireContext())
            .setTitle(titleId)
            .setMultiChoiceItems(multipleSelection.itemArray, multipleSelection.checkedArray, listener)
            .setPositiveButton(android.R.string.ok, okListener)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Builds item names and checked flags as parallel arrays in list order, so dialog indexes line
     * up with the list. Entries found in myList are marked checked, but nothing is unchecked here,
     * so an earlier isChecked carries over.
     */
    private fun getTagSelections(list: List<FincTagData>, myList: Map<String, String>): MultipleSelection {
        return MultipleSelection().apply {
            list.forEach {
                if (myList.contains(it.id.toString())) it.isChecked = true
                addItem(it.name)
                addCheckedId(it.isChecked)
            }
        }
    }


    companion object {
        /**
         * Placeholder shown when the profile has an empty birthday.
         */
        internal val BIRTHDAY_NO = "----/--/--"
        private const val SEPARATOR = ", "

        /**
         * Builds the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() = EditProfileFragment()

        /**
         * Expects a date such as "1990-03-05" and reformats it with Format.YYYYMMDD_SLASH. An
         * empty or null input gives BIRTHDAY_NO, and text that fails to parse gives null.
         */
        internal fun getFormattedBirthDay(context: Context, birthday: String?): String? {
            if (TextUtils.isEmpty(birthday)) return BIRTHDAY_NO
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date: Date? = try {
                dateFormat.parse(birthday)
            } catch (e: ParseException) {
                null
            }
            return date?.let { it.format(context, Format.YYYYMMDD_SLASH) }
        }
    }
}
