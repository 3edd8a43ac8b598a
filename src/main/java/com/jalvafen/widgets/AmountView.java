/*
 * A quantity stepper built in code: a bordered row holding a minus button, a number field and a
 * plus button. The field's text watcher is the one path that stores and reports the amount. Button
 * taps only rewrite the text and let the watcher do the rest. setAmount detaches the watcher, so
 * amounts set from code stay silent. The stock caps both typing and the plus button.
 */
package com.jalvafen.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Quantity picker: a minus button, the amount and a plus button. The amount stays between 1 and
 * the stock (goods_storage); every change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    /**
     * Both start at 1, so the plus button does nothing until setGoods_storage raises the stock.
     */
    private int amount = 1;
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private final EditText etAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), Color.parseColor("#DDDDDD"));
        border.setCornerRadius(dp(2));
        setBackground(border);

        btnDecrease = makeButton("-");
        etAmount = new EditText(context);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setBackground(null);
        etAmount.setMinWidth(dp(40));
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        btnIncrease = makeButton("+");

        addView(btnDecrease, new LayoutParams(dp(30), LayoutParams.MATCH_PARENT));
        addView(etAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(btnIncrease, new LayoutParams(dp(30), LayoutParams.MATCH_PARENT));

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // The text is set before the watcher is attached, so the starting 1 is not reported to any
        // listener.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
    }

    private Button makeButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setPadding(0, 0, 0, 0);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return button;
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(1) is 2.75 + 0.5 = 3.25, cut to 3.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    /**
     * The stock: the largest amount that can be chosen. An amount above it is lowered to it.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // A stock of zero or less leaves the amount as it is, and afterTextChanged then caps
        // typing at 1. Example: with amount 5 and stock 3, the field shows 3 and 3 is reported.
        if (amount > goods_storage && goods_storage > 0) {
            setAmount(goods_storage);
            // setAmount is silent, so the lowered amount has to be reported here.
            if (mListener != null) {
                mListener.onAmountChange(this, amount);
            }
        }
    }

    /**
     * Shows the amount without reporting it (the screen already knows it).
     */
    public void setAmount(int amount) {
        this.amount = amount;
        // The watcher is off while the text changes, so afterTextChanged neither clamps nor
        // reports this value. The cursor is then put after the last digit.
        etAmount.removeTextChangedListener(this);
        etAmount.setText(String.valueOf(amount));
        etAmount.setSelection(etAmount.getText().length());
        etAmount.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each step only rewrites the text; afterTextChanged then stores and reports the new
        // amount. At 1, or at the stock, a tap changes nothing and reports nothing.
        if (v == btnDecrease) {
            if (amount > 1) {
                amount--;
                etAmount.setText(String.valueOf(amount));
            }
        } else if (v == btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(String.valueOf(amount));
            }
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Typed or stepped, the amount is kept between 1 and the stock and then reported.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field keeps the last amount and reports nothing until a digit is typed.
        if (s.toString().isEmpty()) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            value = goods_storage;
        }
        // A stock below 1 still allows an amount of 1.
        int max = Math.max(goods_storage, 1);
        // Replacing the text runs this watcher again with the in-range value, and that second pass
        // stores and reports it. Typing 12 with a stock of 10 shows 10 and reports 10 once; typing
        // 0 shows 1.
        if (value > max) {
            etAmount.setText(String.valueOf(max));
            return;
        }
        if (value < 1) {
            etAmount.setText("1");
            return;
        }
        amount = value;
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
