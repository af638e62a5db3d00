package com.selbetro.main;

/**
 * Placeholder until its own issue is done.
 */
public class FitBitMainActivity extends BaseActivity {
}
