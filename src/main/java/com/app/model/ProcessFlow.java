package com.app.model;

/**
 * A multi-screen flow (registration, post-login, avatar prompt). start() opens its first screen;
 * next() moves on to the following step: greet, then main.
 */
public abstract class ProcessFlow {

    public static final int STEP_START = 0;
    public static final int STEP_GREET = 1;
    public static final int STEP_MAIN = 2;

    /**
     * Starts at STEP_START; nothing in this class resets it.
     */
    private int step = STEP_START;

    public abstract boolean start();

    /** The step after the avatar; a flow without a register step goes on to greeting. */
    public void onRegisterStep(int step) {
        onGreetStep(step);
    }

    public void onAvatarStep(int step) {
    }

    public void onGreetStep(int step) {
    }

    public void onMainStep(int step) {
    }

    /**
     * Each call moves one step on: from STEP_START it reaches onGreetStep, then onMainStep; later
     * calls only raise the count.
     */
    public void next() {
        step++;
        if (step == STEP_GREET) {
            onGreetStep(step);
        } else if (step == STEP_MAIN) {
            onMainStep(step);
        }
    }
}
