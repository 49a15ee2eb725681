/*
 * Drawable that morphs between three horizontal bars and an arrow as progress moves from 0 to 1.
 * Its style comes from the theme's DrawerArrowToggle attributes, read once in the constructor.
 * setProgress stores the fraction and invalidates the drawable. draw then derives stroke lengths,
 * the head angle and the canvas rotation from it, builds one Path, and strokes it centred in the
 * bounds. direction and the layout direction decide which way the arrow ends up facing.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class HamburgerArrowDrawable extends Drawable {
   /**
    * 45 degrees in radians: the head strokes' angle at full progress and the basis of
    * horizontalOffset.
    */
   public static final float ARROW_ANGLE_RADIANS;
   public final int direction;
   public float barGap;
   public final float barLength;
   public final float barSpacing;
   /**
    * This is half the stroke width times cos 45°, e.g. a thickness of 4 gives about 1.414. It
    * trims the shaft and shifts the head strokes as progress rises.
    */
   public float horizontalOffset;
   public boolean isFlipped;
   public final Paint paint;
   public final Path path;
   /**
    * The morph fraction, stored exactly as setProgress receives it.
    */
   public float progress;
   public final int size;
   /**
    * When true the canvas turns with progress; when false it is only flipped 180° in the
    * right-pointing case.
    */
   public boolean spin;
   public final float sideLength;

   static {
      ARROW_ANGLE_RADIANS = (float)Math.toRadians((double)45.0F);
   }

   public HamburgerArrowDrawable(Context context) {
      super();
      Paint paint = new Paint();
      this.paint = paint;
      this.path = new Path();
      // This is fixed at 2, so draw takes its last branch and flipToPointRight is true only under
      // a right-to-left layout (direction 1).
      this.direction = 2;
      this.isFlipped = false;
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeJoin(Paint.Join.MITER);
      paint.setStrokeCap(Paint.Cap.BUTT);
      paint.setAntiAlias(true);
      // The indexes read below are positions within the DrawerArrowToggle styleable array; the
      // array must be recycled after the last read.
      TypedArray attributes = context.getTheme().obtainStyledAttributes(null, androidx.appcompat.R.styleable.DrawerArrowToggle, 2130969027, 2132017373);
      int color = attributes.getColor(3, 0);
      // Each block compares before assigning, so invalidateSelf runs only on a real change.
      if (color != paint.getColor()) {
         paint.setColor(color);
         this.invalidateSelf();
      }

      float thickness = attributes.getDimension(7, 0.0F);
      if (paint.getStrokeWidth() != thickness) {
         paint.setStrokeWidth(thickness);
         // horizontalOffset is recomputed only when the thickness changes; otherwise it stays 0.
         this.horizontalOffset = (float)(Math.cos((double)ARROW_ANGLE_RADIANS) * (double)(thickness / 2.0F));
         this.invalidateSelf();
      }

      boolean spin = attributes.getBoolean(6, true);
      if (this.spin != spin) {
         this.spin = spin;
         this.invalidateSelf();
      }

      // The gap is rounded to whole pixels, e.g. 2.6 becomes 3.
      float gap = (float)Math.round(attributes.getDimension(5, 0.0F));
      if (gap != this.barGap) {
         this.barGap = gap;
         this.invalidateSelf();
      }

      this.size = attributes.getDimensionPixelSize(4, 0);
      this.barLength = (float)Math.round(attributes.getDimension(2, 0.0F));
      this.sideLength = (float)Math.round(attributes.getDimension(0, 0.0F));
      this.barSpacing = attributes.getDimension(1, 0.0F);
      attributes.recycle();
   }

   public static float interpolate(float start, float end, float fraction) {
      return ViewHelpers.mapRange(end, start, fraction, start);
   }

   @Override
   public final void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      int direction = this.direction;
      // Direction 0 points left, 1 right, 3 follows the layout direction, anything else mirrors it
      boolean flipToPointRight = true;
      if (direction == 0) {
         flipToPointRight = false;
      } else if (direction != 1) {
         if (direction == 3) {
            flipToPointRight = DrawableCompat.getLayoutDirection(this) == 0;
         } else {
            flipToPointRight = DrawableCompat.getLayoutDirection(this) == 1;
         }
      }

      // This equals sideLength·√2, the diagonal of a square with that side, e.g. a sideLength of 8
      // gives about 11.31.
      float arrowHeadLength = (float)Math.sqrt((double)(this.sideLength * (float)2 * this.sideLength));
      float arrowHeadBarLength = interpolate(this.barLength, arrowHeadLength, this.progress);
      float arrowShaftLength = interpolate(this.barLength, this.barSpacing, this.progress);
      // The shaft trim is rounded so both shaft ends land on whole pixels.
      float arrowShaftCut = (float)Math.round(interpolate(0.0F, this.horizontalOffset, this.progress));
      float rotation = interpolate(0.0F, ARROW_ANGLE_RADIANS, this.progress);
      // Start and end differ by 180°: 0 to 180 when flipped to point right and -180 to 0
      // otherwise, giving a half turn over the morph.
      float startRotation;
      if (flipToPointRight) {
         startRotation = 0.0F;
      } else {
         startRotation = -180.0F;
      }

      float endRotation;
      if (flipToPointRight) {
         endRotation = 180.0F;
      } else {
         endRotation = 0.0F;
      }

      float canvasRotation = interpolate(startRotation, endRotation, this.progress);
      // At rotation 0 a head stroke lies flat with width arrowHeadBarLength. At 45° its width and
      // height are each about 0.707 of that length, rounded.
      float arrowWidth = (float)Math.round(Math.cos((double)rotation) * (double)arrowHeadBarLength);
      float arrowHeight = (float)Math.round(Math.sin((double)rotation) * (double)arrowHeadBarLength);
      Path path = this.path;
      path.rewind();
      // The outer strokes sit barGap plus the stroke width from the centre line in the bar state,
      // and move toward -horizontalOffset in the arrow state.
      float barOffset = interpolate(this.barGap + this.paint.getStrokeWidth(), -this.horizontalOffset, this.progress);
      float arrowEdge = -arrowShaftLength / 2.0F;
      // The shaft is centred and trimmed by arrowShaftCut at both ends, e.g. length 20 and cut 1
      // draw from -9 to 9.
      path.moveTo(arrowEdge + arrowShaftCut, 0.0F);
      path.rLineTo(arrowShaftLength - arrowShaftCut * 2.0F, 0.0F);
      // The upper and lower strokes both start at the shaft's left end and mirror each other in y.
      path.moveTo(arrowEdge, barOffset);
      path.rLineTo(arrowWidth, arrowHeight);
      path.moveTo(arrowEdge, -barOffset);
      path.rLineTo(arrowWidth, -arrowHeight);
      path.close();
      // save and restore keep the translate and rotate from affecting later drawing on the same
      // canvas.
      canvas.save();
      float strokeWidth = this.paint.getStrokeWidth();
      float remainingSpace = (float)bounds.height() - 3.0F * strokeWidth;
      float barGap = this.barGap;
      // Example: height 24, stroke 2 and gap 3 leave 18 of remaining space. Then (18−6)/4
      // truncates to 3, doubled is 6, so yOffset is 3+3+6 = 12.
      float yOffset = strokeWidth * 1.5F + barGap + (float)((int)(remainingSpace - 2.0F * barGap) / 4 * 2);
      canvas.translate((float)bounds.centerX(), yOffset);
      if (this.spin) {
         // The rotation's sign flips when isFlipped differs from flipToPointRight.
         canvas.rotate(canvasRotation * (float)(this.isFlipped ^ flipToPointRight ? -1 : 1));
      } else if (flipToPointRight) {
         canvas.rotate(180.0F);
      }

      canvas.drawPath(path, this.paint);
      canvas.restore();
   }

   @Override
   public final void setAlpha(int alpha) {
      Paint paint = this.paint;
      if (alpha != paint.getAlpha()) {
         paint.setAlpha(alpha);
         this.invalidateSelf();
      }
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
      this.invalidateSelf();
   }

   public void setProgress(float progress) {
      // Any float is stored as given; an unchanged value skips the redraw.
      if (this.progress != progress) {
         this.progress = progress;
         this.invalidateSelf();
      }
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.size;
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.size;
   }

   @Override
   public final int getOpacity() {
      return -3;
   }
}
