/*
 * Builds the profile-editing screen: four photo slots, name, age and town fields with visibility
 * switches, height and intent rows, and a list of questions, all backed by an EditProfileViewModel
 * taken from the hosting activity. User actions are forwarded to the model, which answers by
 * emitting states. stateObserver turns each state into a navigation, dialog, picker intent or
 * permission request. Gallery picks and permission answers come back through onActivityResult and
 * onRequestPermissionsResult and are posted to the model again. Profile, image, save and preview
 * LiveData each have their own observer that only updates views or flags.
 */
package com.ralneto.datingapp.ui.editprofile

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.Question
import com.ralneto.datingapp.ui.components.SpinningButton
import com.ralneto.datingapp.ui.editprofile.facebookPhotoPicker.FacebookPhotoPickerFragment
import com.ralneto.datingapp.ui.editprofile.question.intentQuestion.IntentQuestionFragment
import com.ralneto.datingapp.ui.editprofile.question.singleQuestion.SingleQuestionFragment
import com.ralneto.datingapp.ui.editprofile.question.heightQuestion.HeightQuestionFragment
import com.ralneto.datingapp.ui.util.GlideApp
import com.ralneto.datingapp.ui.util.HeightHelper
import com.ralneto.datingapp.ui.util.ProfileImageHolder
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.dialog.ImageSourceDialogFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.ui.util.postAndReset

open class EditProfileFragment : Fragment(),
    ImageSourceDialogFragment.ImageSourceDialogListener,
    AlertDialogFragment.OnPositiveButtonClickListener {

    companion object {
        /**
         * The "Autosave" flag is read back in onViewCreated. When it is true, the save button is
         * hidden.
         */
        fun newInstance(autosave: Boolean): EditProfileFragment {
            return EditProfileFragment().apply {
                arguments = Bundle().apply { putBoolean("Autosave", autosave) }
            }
        }
    }

    /**
     * Gates the preview button. previewStateObserver sets it, a Saving state clears it and onSave
     * sets it again. While it is false, pressing preview only shows a toast.
     */
    private var previewEnabled = false

    /**
     * One holder per photo slot, indexed 0 to 3. The index is the key in the model's images map
     * and the offset in gallery request codes.
     */
    private lateinit var imageHolders: Array<ProfileImageHolder>
    private lateinit var model: EditProfileViewModel

    /**
     * Central dispatcher for model states: each state maps to at most one UI action, and any state
     * not listed here does nothing. Question, height, intent, Facebook-photo and preview screens
     * open through checkForParentFragment. The image source dialog and error alerts are shown as
     * child dialogs.
     */
    private val stateObserver = Observer<EditProfileViewModel.State> { state ->
        when (state) {
            is EditProfileViewModel.State.ChoosingHeight -> checkForParentFragment(HeightQuestionFragment.newInstance(false))
            is EditProfileViewModel.State.ChoosingIntent -> checkForParentFragment(IntentQuestionFragment.newInstance())
            is EditProfileViewModel.State.AnsweringQuestion -> checkForParentFragment(SingleQuestionFragment.newInstance(state.question))
            is EditProfileViewModel.State.ChoosingImageSource -> showSourcePicker(state.index)
            is EditProfileViewModel.State.ChoosingFacebookImage -> checkForParentFragment(FacebookPhotoPickerFragment.newInstance(state.index), "Solid")
            is EditProfileViewModel.State.ChoosingGalleryImage -> {
                // The request code carries the slot. For index 2 it is 1339, and onActivityResult
                // recovers 1339 - 1337 = 2.
                val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT)
                pickImageIntent.type = "image/*"
                startActivityForResult(
                    Intent.createChooser(pickImageIntent, getString(R.string.gallery_picker_title)),
                    1337 + state.index)
            }
            is EditProfileViewModel.State.NoGalleryPermission -> requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1001)
            is EditProfileViewModel.State.FacebookProfileError -> showError(getString(R.string.error_facebook_update_profile))
            is EditProfileViewModel.State.FacebookPictureError -> showError(getString(R.string.error_facebook_pictures))
            is EditProfileViewModel.State.SaveProfileError -> {
                // Falls back to the generic save error text when the exception has no message. The
                // spinner is stopped so the user can retry.
                showError(state.error.message ?: getString(R.string.error_save_profile))
                view!!.findViewById<SpinningButton>(R.id.btn_save).setLoading(false)
            }
            is EditProfileViewModel.State.Save -> onSave()
            is EditProfileViewModel.State.Undo -> {
                // Rebuilds the question list with every answer set to null before the profile
                // itself is reset.
                model.questions?.map { it to null }?.toMap()?.let { setQuestions(it) }
                model.resetCurrentProfile()
            }
            is EditProfileViewModel.State.Saving -> {
                view!!.findViewById<SpinningButton>(R.id.btn_save).setLoading(true)
                // Preview stays blocked from the start of a save until onSave turns it back on.
                previewEnabled = false
            }
            is EditProfileViewModel.State.Previewing -> checkForParentFragment(PreviewProfileFragment.create(state.profile))
            else -> {}
        }
    }

    /**
     * Shows a non-cancelable alert whose target is this fragment. Its positive click reaches
     * onPositiveAlertDialogClick with code 0, which takes no action.
     */
    private fun detailedExternalStorageRequestAlert(message: Int) {
        AlertDialogFragment.newInstance(getString(R.string.missing_gallery_permission_alert_title),
            getString(message),
            getString(R.string.error_button_ok))
            .apply {
                isCancelable = false
                setTargetFragment(this@EditProfileFragment, 0)
                show(this@EditProfileFragment.fragmentManager, "RequestGalleryDialogAlert")
            }
    }

    /**
     * The dialog is shown through this fragment's child manager, while its target is the parent
     * fragment, not this one.
     */
    private fun showSourcePicker(index: Int) {
        ImageSourceDialogFragment.newInstance(index)
                                 .apply {
                                     setTargetFragment(parentFragment, 0)
                                     show(this@EditProfileFragment.childFragmentManager, "sourceDialog")
                                 }
    }

    /**
     * Code 111 is the value onPositiveAlertDialogClick checks before starting
     * model.updateFromFacebook().
     */
    private fun infoPressed() {
        AlertDialogFragment.newInstance(getString(R.string.facebook_update_dialog_title),
            getString(R.string.facebook_update_dialog_body),
            getString(R.string.facebook_update_dialog_positive),
            getString(R.string.facebook_update_dialog_negative))
            .apply {
                setTargetFragment(parentFragment, 111)
                show(this@EditProfileFragment.childFragmentManager, "dialog")
            }
    }

    /**
     * Hooks all five model streams to the observers declared on this fragment. It runs once per
     * view creation, from onViewCreated.
     */
    private fun observeModelData() {
        model.state.reObserve(this, stateObserver)
        model.currentProfile.reObserve(this, currentProfileObserver)
        model.saveEnabled.reObserve(this, saveStateObserver)
        model.previewEnabled.reObserve(this, previewStateObserver)
        model.images.reObserve(this, imageObserver)
    }

    private fun savePressed() {
        model.savePressed()
    }

    /**
     * Open so a subclass can react to a finished save. The base version stops the spinner and
     * enables preview.
     */
    open fun onSave() {
        view!!.findViewById<SpinningButton>(R.id.btn_save).setLoading(false)
        previewEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results whose code falls in the gallery range, that are RESULT_OK and carry data
        // are handled. A cancelled pick, or a result with no Uri, leaves the model state
        // unchanged.
        if (requestCode in (1337..1337 + imageHolders.size)
            && resultCode == Activity.RESULT_OK
            && data != null) {

            data.data?.apply {
                // The picked content Uri is passed as a string, together with the slot index
                // decoded from the request code.
                model.updatePhoto(toString(), requestCode - 1337)
                // Returns the state to Editing after a pick.
                model.state.postValue(EditProfileViewModel.State.Editing)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 1001 is the code used for the storage permission request in stateObserver.
        when (requestCode) {
            1001 -> {
                // Resumes the gallery pick only if the model is still waiting on permission. It
                // reuses that state's slot index and passes Editing as the follow-up state to
                // postAndReset.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (model.state.value as? EditProfileViewModel.State.NoGalleryPermission)?.apply {
                        model.state.postAndReset(EditProfileViewModel.State.ChoosingGalleryImage(index), EditProfileViewModel.State.Editing)
                    }
                } else {
                    // Denied, but the system still allows explaining why the permission is needed
                    if (grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_DENIED &&
                        shouldShowRequestPermissionRationale(permissions[0])) {
                        // Denied, but the system still allows a rationale: show the message that
                        // explains why the permission is needed.
                        detailedExternalStorageRequestAlert(R.string.missing_gallery_permission_alert_message)
                    } else {
                        // Permission was permanently denied or no result was given
                        detailedExternalStorageRequestAlert(R.string.missing_gallery_denied_permission_alert_message)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments default to autosave on.
        shouldAutosave = arguments?.getBoolean("Autosave") ?: true

        activity?.apply {
            // The model is scoped to the activity, so other fragments of the same activity that
            // ask for EditProfileViewModel this way get the same instance and state.
            model = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
            model.shouldAutoSave = shouldAutosave
        }

        // Fills the question list with unanswered entries up front. currentProfileObserver later
        // casts the adapter to EditProfileQuestionsAdapter, so it relies on this adapter already
        // being set.
        model.questions?.map { it to null }?.toMap()?.let {
            setQuestions(it)
        }

        observeModelData()
        val imageViews = listOf(
            view.findViewById<ImageView>(R.id.imageView0),
            view.findViewById<ImageView>(R.id.imageView1),
            view.findViewById<ImageView>(R.id.imageView2),
            view.findViewById<ImageView>(R.id.imageView3))

        val imageViewButtons = listOf(
            view.findViewById<ImageButton>(R.id.btnImage0),
            view.findViewById<ImageButton>(R.id.btnImage1),
            view.findViewById<ImageButton>(R.id.btnImage2),
            view.findViewById<ImageButton>(R.id.btnImage3))

        // Pairs views and buttons by position, so holder i controls imageView i and btnImage i.
        // Both lists must keep the same order and length.
        imageHolders = imageViews.zip(imageViewButtons).map {
            ProfileImageHolder(imageView = it.first,
                               button = it.second,
                               photoLoader = GlideApp.with(this))
        }.toTypedArray()

        view.findViewById<SpinningButton>(R.id.btn_save).visibility = if (shouldAutosave) View.GONE else View.VISIBLE

        // Listeners are attached after imageHolders exists, because setOnClickListeners iterates
        // it.
        setOnClickListeners()
    }

    private var shouldAutosave = true
    /**
     * A null value from LiveData counts as disabled.
     */
    private val saveStateObserver = Observer<Boolean> { enabled ->
        view!!.findViewById<SpinningButton>(R.id.btn_save).isEnabled = enabled ?: false
    }

    private val previewStateObserver = Observer<Boolean> { enabled ->
        previewEnabled = enabled ?: false
    }

    private val imageObserver = Observer<Map<Int, String?>?> { images ->
        updateImageViews(images)
    }

    /**
     * Copies profile fields into the views. Each visibility switch is checked only when its value
     * exists and its flag is set, and is disabled when the value is missing. For example, a null
     * dateOfBirth gives an unchecked, disabled age switch whatever showAge says. Changing
     * isChecked here also fires the change listeners from setOnClickListeners, which send the
     * value back to the model's toggle methods.
     */
    private val currentProfileObserver = Observer<CurrentUserProfile?> { profile ->
        profile?.apply {
            // Name text view
            view!!.findViewById<TextView>(R.id.tv_name).text = firstName

            // Age text view
            model.getAge()?.apply {
                // The age is shown only when the model can compute one. Otherwise the previous
                // text stays.
                view!!.findViewById<TextView>(R.id.tv_age_value).text = toString()
            }

            // Home town text view
            view!!.findViewById<TextView>(R.id.tv_home_town_value).text = homeCity

            // Current town text view
            view!!.findViewById<TextView>(R.id.tv_current_town_value).text = currentCity

            // Age switch
            view!!.findViewById<Switch>(R.id.switch_show_age).isChecked = dateOfBirth?.let { showAge } ?: false
            view!!.findViewById<Switch>(R.id.switch_show_age).isEnabled = dateOfBirth != null

            // Home town switch
            view!!.findViewById<Switch>(R.id.switch_show_home_town).isChecked = homeCity?.let { showHomeCity } ?: false
            view!!.findViewById<Switch>(R.id.switch_show_home_town).isEnabled = homeCity != null

            // Current town switch
            view!!.findViewById<Switch>(R.id.switch_show_current_town).isChecked = currentCity?.let { showCurrentCity } ?: false
            view!!.findViewById<Switch>(R.id.switch_show_current_town).isEnabled = currentCity != null

            // How tall
            height?.apply {
                view!!.findViewById<TextView>(R.id.tv_how_tall_value).text = HeightHelper.formatHeight(this)
            }

            // What intent
            intent?.apply {
                // The label is picked by the enum ordinal, so the intent question's answers must
                // be listed in the same order as the enum constants.
                view!!.findViewById<TextView>(R.id.tv_what_intent_value).text = Question.getIntentQuestion(context!!).answers[ordinal]
            }

            // Questions
            questions?.apply {
                (view!!.findViewById<RecyclerView>(R.id.rv_questions).adapter as EditProfileQuestionsAdapter).updateQuestions(this)
            }
        }
    }

    /**
     * Only the entries present in the map are updated, and other slots keep their image. A key
     * outside 0 to 3 would overflow the imageHolders array.
     */
    private fun updateImageViews(images: Map<Int, String?>?) {
        images?.forEach { (position, url) ->
            imageHolders[position].setImage(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showError(msg: String) {
        AlertDialogFragment.newInstance(getString(R.string.error_title_something_went_wrong),
            msg,
            getString(R.string.error_button_ok))
            .apply {
                setTargetFragment(parentFragment, 0)
                show(this@EditProfileFragment.childFragmentManager, "dialog")
            }
    }

    /**
     * Passes the slot to the model's permission check. The result arrives as a state through
     * stateObserver.
     */
    override fun onDialogGalleryClick(forIndex: Int?) {
        forIndex?.let {
            model.checkGalleryPermission(it)
        }
    }

    override fun onDialogFacebookClick(forIndex: Int?) {
        forIndex?.apply {
            // stateObserver answers this state by opening FacebookPhotoPickerFragment for the
            // slot, with the "Solid" tag.
            model.state.postValue(EditProfileViewModel.State.ChoosingFacebookImage(this))
        }
    }

    /**
     * Replaces the layout manager and the adapter on every call. Tapping a question goes to
     * model.questionPressed, whose resulting state drives navigation.
     */
    private fun setQuestions(questions: Map<Question, Int?>) {
        view!!.findViewById<RecyclerView>(R.id.rv_questions).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_questions).adapter = EditProfileQuestionsAdapter(questions.toList()) { question ->
            model.questionPressed(question)
        }
    }

    /**
     * When this fragment is nested, navigation goes through the parent's navigator; otherwise it
     * uses this fragment's own. If no navigator is found, nothing happens.
     */
    private fun checkForParentFragment(fragment: Fragment, tag: String? = null) {
        if (parentFragment != null) {
            parentFragment?.let {
                navigatorOf(it)?.navigateTo(fragment, tag, true)
            }
        } else {
            navigatorOf(this)?.navigateTo(fragment, tag, true)
        }
    }

    override fun onPositiveAlertDialogClick(code: Int) {
        if (code == 111) {
            model.updateFromFacebook()
        }
    }

    private fun setOnClickListeners() {
        view!!.findViewById<ImageButton>(R.id.btn_info).setOnClickListener {
            infoPressed()
        }

        view!!.findViewById<Switch>(R.id.switch_show_age).setOnCheckedChangeListener { _, isChecked ->
            model.toggleShowAge(isChecked)
        }

        view!!.findViewById<Switch>(R.id.switch_show_home_town).setOnCheckedChangeListener { _, isChecked ->
            model.toggleShowHomeTown(isChecked)
        }

        view!!.findViewById<Switch>(R.id.switch_show_current_town).setOnCheckedChangeListener { _, isChecked ->
            model.toggleShowCurrentTown(isChecked)
        }

        view!!.findViewById<ConstraintLayout>(R.id.cl_how_tall).setOnClickListener {
            model.howTallPressed()
        }

        view!!.findViewById<ConstraintLayout>(R.id.cl_what_intent).setOnClickListener {
            model.whatIntentPressed()
        }

        view!!.findViewById<Button>(R.id.btn_preview).setOnClickListener {
            if (previewEnabled) {
                model.previewPressed()
            } else {
                Toast.makeText(context, "Please select four pictures for your profile", Toast.LENGTH_SHORT).show()
            }
        }

        view!!.findViewById<SpinningButton>(R.id.btn_save).setOnClickListener {
            savePressed()
        }

        // Each holder reports its own position, so the model receives the slot index, 0 to 3, that
        // later returns in image states.
        imageHolders.forEachIndexed { index, imageViewHolder ->
            imageViewHolder.setClickListener {
                model.imagePressed(index)
            }
        }
    }
}
