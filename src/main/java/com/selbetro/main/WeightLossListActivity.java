package com.selbetro.main;

/**
 * Lists the weight loss surgery entries of the reply that the dashboard hands in CONTENTS.
 */
public class WeightLossListActivity extends ContentListActivity {
}
