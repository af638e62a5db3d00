package com.selbetro.main;

/**
 * Placeholder until its own issue is done.
 */
public class WeightEditActivity extends BaseActivity {
}
