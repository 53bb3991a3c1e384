/*
 * Shows a full-screen viewer over a list of image paths, starting at a given position. The user
 * can swipe between the images and, optionally, delete them, and the edited list goes back to the
 * caller. newInstance packs the list, the start position and the net and delete flags into
 * arguments, and initData reads them back, wires up the switcher and shows the first image. The
 * position in index is shared by the swipe handler, the delete handler and the title text. imgs is
 * changed in place and handed back through finishWithResult when the user leaves or deletes the
 * last image.
 */
package com.fenvolia.train.mvp.ui.fragment.home

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.fenvolia.train.R
import com.fenvolia.traintravel.R as TravelR
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.widget.GlideViewSwitcher
import com.fenvolia.train.core.contract.ImageSwitcherView
import com.fenvolia.train.di.component.DaggerImageSwitcherComponent
import com.fenvolia.train.di.module.ImageSwitcherModule
import com.fenvolia.train.mvp.presenter.ImageSwitcherPresenter
import com.jess.arms.di.component.AppComponent

class ImageSwitcherFragment : BaseFragment<ImageSwitcherPresenter>(), ImageSwitcherView, ViewSwitcher.ViewFactory, View.OnTouchListener {

    /**
     * Zero-based position in imgs of the image on screen; the title shows index + 1, so index 0 of
     * 3 images reads as image 1 of 3.
     */
    private var index = 0
    private var imgs : ArrayList<String> = ArrayList()
    /**
     * X coordinate saved at ACTION_DOWN, compared with the x at ACTION_UP to pick the swipe
     * direction.
     */
    private var touchX = 0f
    /**
     * When true, the right-hand button is shown and deletes the current image.
     */
    private var delete = false
    /**
     * When true, each path gets a fixed host string put in front of it before loading, and the
     * flag is returned with the result.
     */
    private var net = false



    companion object {
        /**
         * isDelete defaults to false, so callers that leave it out get a viewer without the delete
         * button; the argument keys must match those read in initData.
         */
        fun newInstance(imgs: ArrayList<String>, index: Int, isNet : Boolean,isDelete : Boolean = false): ImageSwitcherFragment {
            val dptFrg = ImageSwitcherFragment()

            val bundle = Bundle()
            bundle.putInt("IMAGE_SWITCH_INDEX", index)
            bundle.putStringArrayList("IMAGE_SWITCH_IMGS", imgs)
            bundle.putBoolean("IMAGE_SWITCH_IS_DELETE", isDelete)
            bundle.putBoolean("IMAGE_SWITCH_IS_NET", isNet)
            dptFrg.arguments = bundle
            return dptFrg
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerImageSwitcherComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .imageSwitcherModule(ImageSwitcherModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(TravelR.layout.fragment_image_switcher, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The !! calls throw if the fragment was not built by newInstance, because the arguments
        // or the list would then be null.
        index = arguments?.getInt("IMAGE_SWITCH_INDEX", 0)!!
        imgs = arguments?.getStringArrayList("IMAGE_SWITCH_IMGS")!!
        delete = arguments?.getBoolean("IMAGE_SWITCH_IS_DELETE", false)!!
        net = arguments?.getBoolean("IMAGE_SWITCH_IS_NET", false)!!
        requireView().findViewById<TextView>(R.id.titleBar)?.text = String.format(getString(TravelR.string.format_image), index + 1, imgs.size)
        requireView().findViewById<Button>(R.id.btn_right)?.setEndDrawableImage(TravelR.drawable.trash_can)
        // Removes every entry equal to the empty string, so blank paths are not loaded.
        imgs.removeAll(arrayListOf(""))
        // The switcher gets its child views through makeView, so the factory is installed before
        // the first image is set.
        requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setFactory(this);

        requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setOnTouchListener(this);
        if (net) {
            requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl("https://img.example" + imgs[index])
        } else {
            requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl(imgs[index])
        }
        bindButtons()
    }

    /**
     * Called by the switcher for each child view it needs; each one is a plain ImageView on the
     * fragment's context.
     */
    override fun makeView(): View {
        return ImageView(mContext)
    }

    private fun bindButtons() {
        val lBtnLeft = requireView().findViewById<Button>(R.id.btn_back)
        // The current list is published before popping, so the caller receives any deletions.
        addDisposable(lBtnLeft.clicks().subscribe {
            finishWithResult()
            pop()
        })
        val rBtnRight = requireView().findViewById<Button>(R.id.btn_right)
        if (delete) {
            rBtnRight?. visibility = View.VISIBLE
            addDisposable(requireView().findViewById<Button>(R.id.btn_right).clicks().subscribe{

                    // Removing shifts the later items down, so index now points at the next image;
                    // it steps back only when the last item was removed. Example: with 3 images
                    // and index 2 deleted, the size becomes 2 and index becomes 1.
                    imgs.removeAt(index)
                    if(imgs.size > 0) {
                        if(index >= imgs.size){
                            index -= 1
                        }

                        requireView().findViewById<TextView>(R.id.titleBar)?.text = String.format(getString(TravelR.string.format_image), index + 1, imgs.size)

                        if (net) {
                            requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl("https://img.example" + imgs[index])
                        } else {
                            requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl(imgs[index])
                        }
                    } else {
                        // Deleting the only remaining image returns the empty list and closes the
                        // viewer.
                        finishWithResult()
                        pop()
                    }
            })
        } else {
            rBtnRight?.visibility = View.GONE
        }
    }

    /**
     * The result carries the possibly shortened list under "newImgs" and the net flag under
     * "isNet", marked RESULT_OK.
     */
    private fun finishWithResult() {
        var args = Bundle()
        args.putStringArrayList("newImgs", imgs)
        args.putBoolean("isNet", net)
        setFragmentResult(RESULT_OK, args)
    }

    /**
     * The hardware back key also reports the list before the default back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        finishWithResult()
        return super.onBackPressedSupport()
    }

    /**
     * The direction comes only from the x difference between down and up, so equal x values change
     * nothing; returning true consumes every event, so the switcher keeps getting the gesture
     * through to ACTION_UP.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> touchX = event.x
            MotionEvent.ACTION_UP -> {
                val x = event.x
                // Lifting the finger to the right of where it went down shows the previous image,
                // e.g. down at 100 and up at 300; index > 0 stops the move at the first image
                // instead of wrapping.
                if (x > touchX && index > 0) {
                    //向右移动
                    requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setInAnimation(mContext, TravelR.anim.image_switcher_left_in)
                    requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setOutAnimation(mContext, TravelR.anim.image_switcher_right_out)
                    index -= 1

                    if (net) {
                        requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl("https://img.example" + imgs[index % imgs.size])
                    } else {
                        requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl( imgs[index % imgs.size])
                    }

                    requireView().findViewById<TextView>(R.id.titleBar)?.text = String.format(getString(TravelR.string.format_image), index % imgs.size + 1, imgs.size)
                }
                // The opposite direction shows the next image; index < imgs.size - 1 stops at the
                // last one, so with 3 images index never goes past 2.
                if (x < touchX && index < imgs.size - 1) {
                    //向左移动
                    requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setInAnimation(mContext, TravelR.anim.image_switcher_right_in)
                    requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setOutAnimation(mContext, TravelR.anim.image_switcher_left_out)
                    index += 1

                    if (net) {
                        requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl("https://img.example" + imgs[index])
                    } else {
                        requireView().findViewById<GlideViewSwitcher>(R.id.image_switcher).setImageUrl(imgs[index])
                    }

                    requireView().findViewById<TextView>(R.id.titleBar)?.text = String.format(getString(TravelR.string.format_image), index + 1, imgs.size)
                }
            }
        }
        return true
    }
}
