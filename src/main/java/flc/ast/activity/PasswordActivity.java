/*
 * Runs a six-digit PIN screen that either creates a password or checks an entered one against the
 * stored one. initData reads the "isHavePassword" flag to choose the mode. A TextWatcher sends
 * every edit to setPassword, which lights one dot per character and calls checkPassword once six
 * are typed. Creating a password takes a first entry and a matching second entry. A dialog then
 * collects a security answer, and onClickCallback stores the flag, the password and the answer. In
 * check mode, the forget icon opens the same dialog to compare an answer, and a correct answer
 * restarts the create flow.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPasswordBinding;

import stark.common.basic.utils.SPUtil;

import weimei.cam.android.R;

public class PasswordActivity extends BaseAc<ActivityPasswordBinding> {

    /**
     * True means six-digit entries create a new password; false means they are compared with the
     * stored "myPassword". initData sets it from the stored flag, and a correct security answer
     * sets it back to true.
     */
    private boolean isSetPass = false;
    /**
     * In create mode this is true once a first entry is held in firstPass, so the next entry is
     * treated as its confirmation. Only the forgot-password path sets it back to false.
     */
    private boolean isAgain = false;
    /**
     * Tells the dialog's next button what the typed text is. When true, it is an answer to compare
     * with "myAnswer"; when false, it is a new answer to save along with the password.
     */
    private boolean isForget = false;
    /**
     * First entry of the create flow; this is the value written as "myPassword" when the answer is
     * saved.
     */
    private String firstPass = "";
    private Dialog myPasswordDialog;
    private TextView dialogTitle;
    private EditText dialogAnswer;

    @Override
    public int onCreate() {
        return R.layout.activity_password;
    }

    @Override
    public void initView() {
        mDataBinding.ivPasswordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivPasswordForget.setOnClickListener(this);
        // Builds the dialog here so that dialogTitle, dialogAnswer and myPasswordDialog exist
        // before any click or six-digit entry uses them.
        passwordDialog();
    }

    /**
     * setPassword calls this before lighting dots, so the dots always match the current text
     * length.
     */
    private void clearView() {
        mDataBinding.ivPassword1.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.ivPassword2.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.ivPassword3.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.ivPassword4.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.ivPassword5.setBackgroundResource(R.drawable.shape_password_off);
        mDataBinding.ivPassword6.setBackgroundResource(R.drawable.shape_password_off);
    }

    /**
     * Called only from setPassword when the field holds exactly six characters. Create-flow
     * example: entering 123456 stores it in firstPass. Entering 123456 again opens the answer
     * dialog. Entering 654321 instead shows password_text4 and keeps 123456 as the entry to match
     * next time.
     */
    private void checkPassword(String psd) {
        if (isSetPass) {
            if (!isAgain) {
                isAgain = true;
                clearView();
                firstPass = psd;
                mDataBinding.tvPasswordTitle.setText(R.string.password_text3);
            } else {
                if (firstPass.equals(psd)) {
                    clearView();
                    mDataBinding.tvPasswordTitle.setText(R.string.password_text3);
                    // The field is cleared here because the return below skips the shared clear at
                    // the end of the method.
                    mDataBinding.etPassword.setText("");

                    dialogTitle.setText(R.string.dialog_password_title1);
                    dialogAnswer.setText("");
                    myPasswordDialog.show();
                    return;
                } else {
                    // isAgain and firstPass stay as they are, so the next entry is compared with the
                    // same first entry.
                    clearView();
                    mDataBinding.tvPasswordTitle.setText(R.string.password_text4);
                }
            }
        } else {
            // In check mode a match opens AlbumPrivacyActivity and closes this screen; a mismatch
            // resets the dots and shows password_text4.
            if (SPUtil.getString(mContext, "myPassword", "").equals(psd)) {
                startActivity(AlbumPrivacyActivity.class);
                finish();
                return;
            } else {
                clearView();
                mDataBinding.tvPasswordTitle.setText(R.string.password_text4);
            }
        }
        // Clearing the field fires afterTextChanged again. At length 0 setPassword only resets the
        // dots, so checkPassword is not re-entered.
        mDataBinding.etPassword.setText("");
    }

    private void passwordDialog() {
        myPasswordDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_password, null);
        myPasswordDialog.setContentView(view);
        Window window = myPasswordDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 90% of the screen width; for example, a 1080 px screen gives (int) 972.0 =
        // 972 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);

        dialogTitle = view.findViewById(R.id.tvDialogPasswordTitle);
        dialogAnswer = view.findViewById(R.id.etDialogPassword);
        ImageView ivDialogPasswordNext = view.findViewById(R.id.ivDialogPasswordNext);
        // The forget icon and this next button both register this activity as their listener, and
        // onClickCallback tells them apart by view id.
        ivDialogPasswordNext.setOnClickListener(this);
    }

    /**
     * Runs on every text change. For a length n from 1 to 6, dots 1 to n are lit. Length 0 or more
     * than 6 matches no case, so all dots stay off. Only the sixth character, as in the last digit
     * of "123456", leads to checkPassword.
     */
    private void setPassword(String psd) {
        clearView();
        switch (psd.length()) {
            case 1:
                mDataBinding.ivPassword1.setBackgroundResource(R.drawable.shape_password_on);
                break;
            case 2:
                mDataBinding.ivPassword1.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword2.setBackgroundResource(R.drawable.shape_password_on);
                break;
            case 3:
                mDataBinding.ivPassword1.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword2.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword3.setBackgroundResource(R.drawable.shape_password_on);
                break;
            case 4:
                mDataBinding.ivPassword1.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword2.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword3.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword4.setBackgroundResource(R.drawable.shape_password_on);
                break;
            case 5:
                mDataBinding.ivPassword1.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword2.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword3.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword4.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword5.setBackgroundResource(R.drawable.shape_password_on);
                break;
            case 6:
                mDataBinding.ivPassword1.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword2.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword3.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword4.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword5.setBackgroundResource(R.drawable.shape_password_on);
                mDataBinding.ivPassword6.setBackgroundResource(R.drawable.shape_password_on);

                checkPassword(psd);
                break;
        }
    }

    @Override
    public void initData() {
        // The stored flag picks the mode. With a password set, entries are checked and the forget
        // icon is shown; without one, the create flow runs and the icon is hidden.
        if (SPUtil.getBoolean(mContext, "isHavePassword", false)) {
            isSetPass = false;
            mDataBinding.tvPasswordTitle.setText(R.string.password_text2);
            mDataBinding.ivPasswordForget.setVisibility(View.VISIBLE);
        } else {
            isSetPass = true;
            mDataBinding.tvPasswordTitle.setText(R.string.password_text1);
            mDataBinding.ivPasswordForget.setVisibility(View.GONE);
        }

        // The watcher is added after the mode and title are set. It reads the field's own text and
        // passes it to setPassword each time.
        mDataBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mDataBinding.etPassword.getText().toString();
                setPassword(text);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPasswordForget:
                // Marks the dialog as a security-answer check before showing it, so the next
                // button compares the answer instead of saving it.
                isForget = true;

                dialogTitle.setText(R.string.dialog_password_title2);
                dialogAnswer.setText("");
                myPasswordDialog.show();
                break;
            case R.id.ivDialogPasswordNext:
                String answer = dialogAnswer.getText().toString();
                // An empty answer is rejected in both modes with a toast, and the dialog stays
                // open.
                if (TextUtils.isEmpty(answer)) {
                    ToastUtils.showShort(R.string.please_set_answer);
                } else {
                    if (isForget) {
                        // A correct answer switches this screen to create mode with isAgain reset,
                        // so the next two entries set a new password. The old password stays
                        // stored until a new answer is saved.
                        if (SPUtil.getString(mContext, "myAnswer", "").equals(answer)) {
                            isForget = false;
                            isAgain = false;
                            myPasswordDialog.dismiss();
                            isSetPass = true;
                            mDataBinding.tvPasswordTitle.setText(R.string.password_text1);
                            mDataBinding.ivPasswordForget.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showShort(R.string.please_input_answer_again);
                        }
                    } else {
                        // Reached only after a confirmed create flow. The flag, firstPass and the
                        // answer are written together, and then the screen closes.
                        SPUtil.putBoolean(mContext, "isHavePassword", true);
                        SPUtil.putString(mContext, "myPassword", firstPass);
                        SPUtil.putString(mContext, "myAnswer", answer);
                        ToastUtils.showShort(R.string.set_password_suc);
                        finish();
                    }
                }
                break;
        }
    }
}
