/*
 * A no-argument callback that OpenMainActivityContinuation calls from inside its coroutine body.
 */
package app.features;

public interface OnboardingFinishListener {
    void finished();
}
