package com.selbetro.objModel;

/**
 * The clinic's dietitian (or social worker): the contact details of Contact_John_Bean, with the
 * entry count under its own name.
 */
public class Ditician_Bean extends Contact_John_Bean {

	private int lenght;

	public int getLenght() {
		return lenght;
	}

	public void setLenght(int lenght) {
		this.lenght = lenght;
	}
}
