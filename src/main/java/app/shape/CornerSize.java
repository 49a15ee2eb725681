/*
 * Turns a corner specification into a float, given a shape size and a density.
 */
package app.shape;

public interface CornerSize {
    float resolve(long shapeSize, O0.b density);
}
