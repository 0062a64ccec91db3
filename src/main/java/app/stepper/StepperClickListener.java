package app.stepper;

import android.view.View;

import moe.galraria.aluminium.ui.common.MaterialStepper;

public final class StepperClickListener implements View.OnClickListener {
    public final int id;
    public final MaterialStepper stepper;

    public StepperClickListener(MaterialStepper materialStepper, int i) {
        this.id = i;
        this.stepper = materialStepper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                MaterialStepper materialStepper = this.stepper;
                // Example: a current value of 3 with a minimum of 0 gives 2. A current value of 0
                // gives max(-1, 0) = 0, which equals the current value, so the tap is ignored.
                double max = Math.max(materialStepper.getCurrentValue() - 1, materialStepper.getMinValue());
                if (max != materialStepper.getCurrentValue()) {
                    MaterialStepper.OnIncrementedListener onIncrementedListener = materialStepper.getOnIncrementedListener();
                    if (onIncrementedListener != null) {
                        onIncrementedListener.onIncremented(max);
                    }
                    // The listener gets the new value before setCurrentValue runs, so during the
                    // callback the stepper still holds the old value; this holds for decrements
                    // too.
                    materialStepper.setCurrentValue(max);
                    materialStepper.updateButtonStates();
                    return;
                }
                return;
            }
            default: {
                MaterialStepper materialStepper = this.stepper;
                // Example: a current value of 9 with a maximum of 10 gives 10. A current value of
                // 10 gives min(11, 10) = 10, so nothing changes.
                double min = Math.min(materialStepper.getCurrentValue() + 1, materialStepper.getMaxValue());
                if (min != materialStepper.getCurrentValue()) {
                    MaterialStepper.OnIncrementedListener onIncrementedListener = materialStepper.getOnIncrementedListener();
                    if (onIncrementedListener != null) {
                        onIncrementedListener.onIncremented(min);
                    }
                    materialStepper.setCurrentValue(min);
                    materialStepper.updateButtonStates();
                    return;
                }
                return;
            }
        }
    }
}
