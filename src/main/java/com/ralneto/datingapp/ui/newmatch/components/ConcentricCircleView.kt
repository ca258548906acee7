/*
 * Paints a layered backdrop around two other views in the hierarchy, whose IDs and a tint color
 * come from XML attributes. Each draw pass fills a vertical gradient and then draws one large
 * multiply-blended circle centred on each referenced view. It then draws three screen-blended
 * rings around each view and finally lays a diagonal gradient over the whole area.
 */
package com.ralneto.datingapp.ui.newmatch.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.ralneto.datingapp.R.styleable
import com.ralneto.datingapp.R

class ConcentricCircleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Assigned on every draw pass, never in the constructor.
     */
    private lateinit var userView: View

    private lateinit var matchView: View

    /**
     * Replaced in init by the attribute value, or 0 when the attribute is absent.
     */
    private var userImageResourceId = -1
    private var matchImageResourceId = -1

    private val backPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }
    private val frontPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    private var innerCirclePaint: Paint = Paint()
    private var outerCirclePaint: Paint = Paint()

    init {


        val typedArray = context.theme.obtainStyledAttributes(
                attrs, styleable.ConcentricCircleView, 0, 0
        )


        // The finally block returns the TypedArray to the pool even if reading an attribute
        // throws.
        try {
            userImageResourceId = typedArray.getResourceId(
                    styleable.ConcentricCircleView_userImage, 0
            )
            matchImageResourceId = typedArray.getResourceId(
                    styleable.ConcentricCircleView_matchImage, 0
            )
            makeCirclePaints(typedArray.getResourceId(styleable.ConcentricCircleView_color, 0))
        } finally {
            typedArray.recycle()

        }

    }

    /**
     * Both paints share one color. Multiply darkens what lies beneath, and screen lightens it.
     */
    private fun makeCirclePaints(resourceId: Int) {
        innerCirclePaint = innerCirclePaint.apply {
            color = resources.getColor(resourceId)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        }
        outerCirclePaint = outerCirclePaint.apply {
            color = resources.getColor(resourceId)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
        }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundColor(Color.parseColor("#FFFFFF"))
        alpha = 1f

        // Both IDs must resolve somewhere under the root view, because a null lookup cannot be
        // stored in these non-null fields.
        userView = rootView.findViewById(userImageResourceId)
        matchView = rootView.findViewById(matchImageResourceId)

        // The stops at 0.5 and 1 keep the top half in the start color and blend over the bottom
        // half. For example, at a height of 800 the color is solid from 0 to 400 and then blends
        // to 800.
        backPaint.shader = LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                intArrayOf(
                        resources.getColor(R.color.newMatchBackGradientStart),
                        resources.getColor(R.color.newMatchBackGradientEnd)
                ),
                floatArrayOf(0.5f, 1f),
                Shader.TileMode.CLAMP
        )

        // Runs diagonally from (0.5, 0) to the bottom-right corner.
        frontPaint.shader = LinearGradient(
                0.5f,
                0f,
                width.toFloat(),
                height.toFloat(),
                resources.getColor(R.color.newMatchFrontGradientStart),
                resources.getColor(R.color.newMatchFrontGradientEnd),
                Shader.TileMode.CLAMP
        )

        canvas?.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), backPaint)

        // The radius is max(width, height) × 1.1 / 2. For a 1000×800 view this is 550, so the
        // circle reaches past the edges from most centres.
        arrayOf(matchView, userView).forEach { view ->

            val bigCircle = Path().apply {
                addCircle(
                        getCenter(view).getX(), getCenter(view).getY(),
                        (Math.max(width, height) * 1.1).toFloat() / 2f, Path.Direction.CW
                )
                fillType = Path.FillType.EVEN_ODD
            }

            // draw circle
            canvas?.drawPath(bigCircle, innerCirclePaint)

        }

        // Rings are drawn after both large circles so they blend over those circles.
        arrayOf(matchView, userView).forEach { view ->
            drawOuterCircles(canvas, view)
        }

        canvas?.drawRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), frontPaint)

    }

    private fun drawOuterCircles(canvas: Canvas?, view: View) {
        // The ring radius is (i × step + smallSize) / 2, where step is (size/2 − smallSize) / 2.
        // For a 1000×800 canvas and a 200×200 view, size is 1100, smallSize is 260 and step is
        // 145. That gives radii of 130, 202.5 and 275.
        val size = (Math.max(width, height) * 1.1).toFloat()
        val smallSize = (Math.max(view.width, view.height) * 1.3).toFloat()
        for (i in 0..2) {
            val ring: Path = Path().apply {

                addCircle(
                        getCenter(view).getX(), getCenter(view).getY(),
                        (i * ((size / 2f - smallSize) / 2f) + smallSize) / 2f,
                        Path.Direction.CW
                )
            }
            canvas?.drawPath(ring, outerCirclePaint)
        }
    }

    private fun Pair<Float, Float>.getY(): Float = this@getY.second

    private fun Pair<Float, Float>.getX(): Float = this@getX.first

    /**
     * The values view.x and view.y are relative to that view's own parent, so the centre matches
     * this canvas only when both share an origin. Halving uses integer division, so a width of 201
     * adds 100.
     */
    private fun getCenter(view: View): Pair<Float, Float> {
        val centerX = view.x + (view.width).div(2)

        val centerY = view.y + (view.height).div(2)

        return centerX to centerY
    }
}
