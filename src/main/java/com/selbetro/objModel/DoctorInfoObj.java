package com.selbetro.objModel;

/**
 * A doctor's name, picture and title, as the bariatric reply gives them.
 */
public class DoctorInfoObj extends Contact_John_Bean {
}
