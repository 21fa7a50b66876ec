package com.ixvinix.alias.pages.categories

/**
 * Filled field by field by CategoriesPresenter; stored as JSON with the chosen game.
 */
class Category {
    var categoryType: CategoryType? = null
    var name: String? = null
    var complexity: CategoryComplexity? = null
    var tag: CategoryTag? = null
    var examples: String? = null
    var wordsCount: Int = 0
    var sourceResourceArraysId: List<Int> = emptyList()
    var backgroundId: Int = 0
}
