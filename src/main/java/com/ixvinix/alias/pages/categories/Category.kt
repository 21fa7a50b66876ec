package com.ixvinix.alias.pages.categories

/**
 * Type, name and complexity are fixed; the other fields can be reassigned after construction.
 */
class Category(
    val categoryType: CategoryType,
    val name: String,
    val complexity: CategoryComplexity,
    var tag: CategoryTag?,
    var examples: String?,
    var wordsCount: Int,
    var sourceResourceArrayNames: List<String>,
    var backgroundResourceName: String?,
)
