package com.ralneto.datingapp.ui.editprofile.facebookPhotoPicker

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.editprofile.EditProfileViewModel
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf

/**
 * The user's Facebook photos in a grid; the one tapped becomes the profile photo of the slot given
 * to newInstance.
 */
class FacebookPhotoPickerFragment : Fragment() {

    companion object {
        fun newInstance(index: Int) = FacebookPhotoPickerFragment().apply {
            arguments = Bundle().apply { putInt("index", index) }
        }
    }

    private lateinit var model: FacebookPhotoPickerViewModel
    private lateinit var profileModel: EditProfileViewModel

    private val stateObserver = Observer<FacebookPhotoPickerViewModel.State> { state ->
        when (state) {
            is FacebookPhotoPickerViewModel.State.PhotosLoaded ->
                view!!.findViewById<RecyclerView>(R.id.rv_photos).adapter = PhotoAdapter(model.photoUrls.value ?: listOf())
            is FacebookPhotoPickerViewModel.State.NoneFound ->
                view!!.findViewById<View>(R.id.tv_none_found).visibility = View.VISIBLE
            is FacebookPhotoPickerViewModel.State.FacebookError ->
                AlertDialogFragment.newInstance(getString(R.string.error_title_something_went_wrong),
                    getString(R.string.error_facebook_pictures), getString(R.string.error_button_ok))
                    .show(childFragmentManager, "dialog")
            is FacebookPhotoPickerViewModel.State.Selected -> {
                profileModel.updatePhoto(state.photoUrl, arguments!!.getInt("index"))
                navigatorOf(this)?.popFragment()
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_facebook_photo_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileModel = ViewModelProviders.of(activity!!).get(EditProfileViewModel::class.java)
        model = ViewModelProviders.of(this).get(FacebookPhotoPickerViewModel::class.java)
        view.findViewById<RecyclerView>(R.id.rv_photos).layoutManager = GridLayoutManager(context, 3)
        model.state.reObserve(this, stateObserver)
    }

    private inner class PhotoAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                id = R.id.iv_picker_image
                layoutParams = ViewGroup.LayoutParams(parent.width / 3, parent.width / 3)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(this@FacebookPhotoPickerFragment).load(urls[position]).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener { model.selectPhoto(urls[position]) }
        }
    }
}
