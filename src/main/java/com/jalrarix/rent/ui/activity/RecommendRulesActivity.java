package com.jalrarix.rent.ui.activity;

/**
 * The rules of recommended customers: the grab rules page.
 */
public class RecommendRulesActivity extends GrabRuleActivity {
}
