package com.app.register;

/**
 * One selectable entry in a registration option list. The checked flag starts false because of the
 * field default.
 */
public class OptionItem {

	private String text;
	private boolean checked;

	public OptionItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * OptionAdapter sets this for the first row at the start and for the picked row on each click.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

}
