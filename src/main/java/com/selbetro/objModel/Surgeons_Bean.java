package com.selbetro.objModel;

/**
 * A physician of the clinic: the contact details of Contact_John_Bean and the surgeon's id.
 */
public class Surgeons_Bean extends Contact_John_Bean {

	private String surgeon_id = "";

	public String getSurgeon_id() {
		return surgeon_id;
	}

	public void setSurgeon_id(String surgeon_id) {
		this.surgeon_id = surgeon_id;
	}
}
