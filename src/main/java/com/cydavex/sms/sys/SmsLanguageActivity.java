/*
 * Lets the user pick a device language from a list that depends on the device model, then sends
 * the language as a four-digit code. initComponent restores the last saved name into ss and the
 * field, and chooses the entry list from the devInfo model checks. The option listener keeps ss up
 * to date. submitBtnClick saves ss and sends "," plus the code that getLangCode gives for it.
 * getSmsItemNum returns 0, so the field is fetched with findViewById instead of through smsList.
 */
package com.cydavex.sms.sys;

import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsLanguageActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;
    /**
     * Looked up by the id SmsItem1 in initComponent, not set by the view binding.
     */
    FormItem formItem;

    @Override
    protected int getSmsItemNum() {
        return 0;
    }

    /**
     * One list of display names per model. Each name here matches a case in getLangCode.
     */
    String[] lang_h3 = {"简体中文", "English", "繁体中文", "Tiếng Việt", "Nederlands", "Türkçe", "Español", "Suomi"};
    String[] lang_h5 = {"简体中文", "English", "繁体中文", "Tiếng Việt", "Nederlands", "Türkçe", "Español", "Deutsch", "Français", "Suomi", "Русский", "Italiano"};
    String[] lang_w7 = {"简体中文", "English", "Tiếng Việt", "Türkçe", "Deutsch"};
    String[] lang_h7 = {"简体中文", "English", "Tiếng Việt", "Türkçe", "Deutsch"};
    String[] lang_w20 = {"简体中文", "English", "Tiếng Việt", "Nederlands", "Español", "Deutsch", "Français", "Suomi", "Русский", "Italiano", "Svenska", "Norsk", "Ελληνικά", "Dansk"};
    String[] lang_518a = {"简体中文", "English", "Tiếng Việt", "Türkçe", "Italiano"};
    String[] lang_518b = {"简体中文", "English"};
    String[] lang_518c = {"简体中文", "English", "Tiếng Việt", "Türkçe"};
    String[] lang_sg = {"English", "Deutsch"};

    /**
     * The selected language name, which is what gets saved and turned into a code on submit. It
     * defaults to English.
     */
    String ss = "English";

    @Override
    protected void initComponent() {
        super.initComponent();
        formItem = (FormItem) findViewById(R.id.SmsItem1);
        // English is shown first, then replaced below if a name was saved.
        formItem.setValue("English");
        ss = SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "0");
        // An empty stored string means nothing was saved. ss is reset to English so that submit
        // still has a name that maps to a code.
        if (!ss.equals("")) {
            formItem.setValue(ss);
        } else {
            ss = "English";
        }
        tvTopBar.setText(R.string.dev_language);
        // The first model check that matches wins. If none matches, the two-entry English/Deutsch
        // list is used.
        if (devInfo.isH3()) {
            formItem.setEntries(lang_h3);
        } else if (devInfo.isH5()) {
            formItem.setEntries(lang_h5);
        } else if (devInfo.isH7()) {
            formItem.setEntries(lang_h7);
        } else if (devInfo.isW7()) {
            formItem.setEntries(lang_w7);
        } else if (devInfo.isW20()) {
            formItem.setEntries(lang_w20);
        } else if (devInfo.is518A()) {
            formItem.setEntries(lang_518a);
        } else if (devInfo.is518B()) {
            formItem.setEntries(lang_518b);
        }else if (devInfo.is518C()) {
            formItem.setEntries(lang_518c);
        } else
            formItem.setEntries(lang_sg);
        // ss receives the option's text, which submit sends. The field's value is set to the index
        // as text, so picking the second entry writes "1".
        formItem.setOptionListener((option, index) -> {
            ss = option;
            formItem.setValue(index + "");
        });
    }

    @Override
    public void submitBtnClick(int sessionid) {
        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "0", ss);
        // For example, "Deutsch" is sent as ",0049".
        MessageCenter.getInstance().SendMessagePlus("," + getLangCode(ss), this);
    }

    /**
     * Maps a language name to its four-digit code by exact string match. A name with no matching
     * case leaves the result null.
     */
    private String getLangCode(String ss) {
        String string = null;
        switch (ss) {
            case "简体中文":
                string = "0086";
                break;
            case "English":
                string = "0001";
                break;
            case "Русский":
                string = "0007";
                break;
            case "繁体中文":
                string = "0886";
                break;
            case "Español":
                string = "0034";
                break;
            case "Deutsch":
                string = "0049";
                break;
            case "Français":
                string = "0033";
                break;
            case "Dansk":
                string = "0045";
                break;
            case "Türkçe":
                string = "0090";
                break;
            case "Italiano":
                string = "0039";
                break;
            case "Nederlands":
                string = "0031";
                break;
            case "Polska ":
                string = "0048";
                break;
            case "Tiếng Việt":
                string = "0084";
                break;
            case "Svenska":
                string = "0046";
                break;
            case "Norsk":
                string = "0047";
                break;
            case "Suomi":
                string = "0358";
                break;
            case "Ελληνικά":
                string = "0030";
                break;
        }
        return string;
    }

    @Override
    protected String getClassName() {
        return "SmsLanguageActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_language;
    }

    /**
     * Returns ",0001" for session 0 and ",0049" for any other session, without reading the current
     * selection.
     */
    public String getSendContent(int sessionid) {
        if (sessionid == 0) {
            return ",0001";
        } else {
            return ",0049";
        }
    }

    @Override
    protected String getSendSMSCode(int sessionid) {
        // Empty because submitBtnClick builds its own message without a command code.
        return "";
    }

}
