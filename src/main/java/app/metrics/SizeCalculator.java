/*
 * Computes a size in pixels from a dimension source, a render context and a measure spec, given a
 * children width in pixels.
 */
package app.metrics;

import androidx.annotation.Px;

import layout.DimensionSource;
import layout.MeasureSpec;
import layout.RenderContext;

public interface SizeCalculator {
    @Px
    int measure(DimensionSource source, RenderContext context, MeasureSpec spec, @Px int childrenWidth);
}
