package com.jalrarix.rent;

import com.jalrarix.rent.ui.radar.GrabRuleActivity;

/**
 * The rules of recommended customers: the grab rules page.
 */
public class RecommendRulesActivity extends GrabRuleActivity {
}
