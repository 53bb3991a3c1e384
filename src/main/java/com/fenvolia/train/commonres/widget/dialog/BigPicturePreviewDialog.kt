/*
 * Shows a full-screen preview of parameter.imageList, starting at parameter.clickIndex, in an
 * ImageSwitch4GlideView that fades between images. Horizontal swipes handled in onTouch, and the
 * delete button, change clickIndex and the list in place on the shared parameter object. Each
 * change then reloads the image and resets the toolbar title. iSwitch and toolbar are bound in
 * onViewCreated, which must run before any touch or click handler uses them. In delete mode the
 * remaining list is passed to result when the user leaves; otherwise the dialog only dismisses.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BigPicturePreviewParameter
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.widget.view.ImageSwitch4GlideView

@SuppressLint("ClickableViewAccessibility")
class BigPicturePreviewDialog(
    private val parameter: BigPicturePreviewParameter,
    private val result: (ArrayList<String>) -> Unit
) : DialogFragment(), View.OnTouchListener {

    /**
     * X position of the last ACTION_DOWN; ACTION_UP compares against it to pick the swipe
     * direction.
     */
    private var downX = 0f

    private lateinit var rootView: View
    private lateinit var iSwitch: ImageSwitch4GlideView
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.public_dialog_progress)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_big_picture_preview, container, false)
        // Each window call is null-safe; when a window is present it is made transparent, unpadded
        // and match-parent so the layout covers the screen.
        val dialogWindow = dialog?.window
        dialogWindow?.setBackgroundDrawableResource(R.color.transparent)
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = dialogWindow?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = layoutParams
        return rootView
    }

    /**
     * Returning true consumes every event, and only the DOWN and UP positions count, not the path
     * between them.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                // Finger moved right: step back one image unless already on the first, so
                // clickIndex 1 becomes 0 but 0 stays 0.
                if (event.x > downX && parameter.clickIndex > 0) {
                    parameter.clickIndex -= 1
                    iSwitch.setImageUrl(parameter.imageList?.get(parameter.clickIndex) ?: "")
                    toolbar.findViewById<TextView>(R.id.public_toolbar_title)
                        .text("${parameter.actualIndex}/${parameter.imageList?.size}")
                }

                // Finger moved left: step forward unless on the last image, so with 3 images index
                // 2 stays put. Only one of the two branches can match, and an UP at exactly downX
                // changes nothing.
                if (event.x < downX && parameter.clickIndex < (parameter.imageList?.size
                        ?: 0) - 1
                ) {
                    parameter.clickIndex += 1
                    iSwitch.setImageUrl(parameter.imageList?.get(parameter.clickIndex) ?: "")
                    toolbar.findViewById<TextView>(R.id.public_toolbar_title)
                        .text("${parameter.actualIndex}/${parameter.imageList?.size}")
                }
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iSwitch = rootView.findViewById(R.id.is_image_show)
        toolbar = rootView.findViewById(R.id.public_toolbar)
        iSwitch.apply {
            setInAnimation(AnimationUtils.loadAnimation(this@BigPicturePreviewDialog.context, android.R.anim.fade_in))
            setOutAnimation(AnimationUtils.loadAnimation(this@BigPicturePreviewDialog.context, android.R.anim.fade_out))
            // Each ImageView the switcher creates fills it (-1 is MATCH_PARENT) and scales the
            // picture to fit without cropping.
            setFactory {
                ImageView(this@BigPicturePreviewDialog.context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                }
            }
            setOnTouchListener(this@BigPicturePreviewDialog)
            setImageUrl(parameter.imageList?.get(parameter.clickIndex) ?: "")
        }

        // Delete mode gets a white toolbar whose back button reports the list; otherwise a black
        // toolbar's back only dismisses.
        if (parameter.isDelete) {
            toolbar.initWhite(ToolbarWhite(title = "${parameter.actualIndex}/${parameter.imageList?.size}", rightResId = R.drawable.image_switch_delete, rightOnClickListener = {
                parameter.imageList?.removeAt(parameter.clickIndex)
                if (CollectionUtils.isNotEmpty(parameter.imageList)) {
                    // Removing the last item leaves clickIndex out of range, so it steps back.
                    // With 3 images, deleting index 2 leaves size 2 and clickIndex becomes 1.
                    if (parameter.clickIndex >= (parameter.imageList?.size ?: 0)) {
                        parameter.clickIndex -= 1
                    }
                    toolbar.findViewById<TextView>(R.id.public_toolbar_title)
                        .text("${parameter.actualIndex}/${parameter.imageList?.size}")
                    iSwitch.setImageUrl(parameter.imageList?.get(parameter.clickIndex) ?: "")
                } else {
                    // No images remain, so an empty list is reported and the dialog closes.
                    result(arrayListOf())
                    dismiss()
                }
            }, backOnClickListener = {
                result(parameter.imageList ?: arrayListOf())
                dismiss()
            }))
        } else {
            toolbar.initBlack(ToolbarBlack(title = "${parameter.actualIndex}/${parameter.imageList?.size}", backOnClickListener = {
                dismiss()
            }))
        }
    }
}
