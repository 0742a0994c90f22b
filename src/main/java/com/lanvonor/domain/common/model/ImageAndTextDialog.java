/*
 * Dialog type that hands all ten constructor values unchanged to BaseDialog; only its class tells
 * it apart from other dialogs.
 */
package com.lanvonor.domain.common.model;

public class ImageAndTextDialog extends BaseDialog {

    public ImageAndTextDialog(int id, String title, int denominator, String subtitle, String yes_btn, String no_btn, String url, String url_platform, String description, String category) {
        super(id, title, denominator, subtitle, yes_btn, no_btn, url, url_platform, description, category);
    }
}
