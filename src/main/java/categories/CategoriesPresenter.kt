/*
 * Builds the list of word categories for the language chosen in the game settings and hands it,
 * with a click callback, to the view's adapter. loadCategories fixes which types appear and in
 * what order. buildCategory assembles each Category from the companion maps: a string title,
 * complexity, an optional tag, optional examples, a word count summed from integer resources, the
 * entry names of the word resources and an optional background name. The language is read once
 * when the presenter is built, and every lookup is keyed by type and then by that language.
 */
package categories

import analytics.AnalyticManager
import android.content.Context
import base.BasePresenter
import com.ixvinix.alias.language.LanguageDescriptor
import com.ixvinix.alias.pages.categories.CategoriesFragment
import com.ixvinix.alias.pages.categories.Category
import com.ixvinix.alias.pages.categories.CategoryComplexity
import com.ixvinix.alias.pages.categories.CategoryTag
import com.ixvinix.alias.pages.categories.CategoryType
import app.alias.storage.AliasPreferences

/**
 * The context is used only to resolve the resource ids held in the companion maps.
 */
class CategoriesPresenter(
    analyticManager: AnalyticManager,
    categoriesView: CategoriesFragment,
    preferencesStorage: AliasPreferences,
    private val context: Context
) : BasePresenter<CategoriesFragment>(analyticManager, categoriesView, preferencesStorage) {

    /**
     * The language is read at construction only, so a later change in settings is not seen by this
     * instance.
     */
    private val language: LanguageDescriptor = preferencesStorage.gameSettings.languageDescriptor

    /**
     * The base step runs first, then the adapter is filled, and the categories appear in the order
     * listed below.
     */
    override fun loadCategories() {
        super.loadCategories()
        val adapter = view.categoriesAdapter
        // listOfNotNull drops only the collocations slot for non-Russian languages, since
        // buildCategory never returns null. For a Spanish game the list has six entries, with
        // roulette in fifth place.
        val categories = listOfNotNull(
            buildCategory(CategoryType.FAST_GAME),
            buildCategory(CategoryType.OPTIMUS),
            buildCategory(CategoryType.BRAINSTORM),
            buildCategory(CategoryType.FOR_THE_WHOLE_FAMILY),
            if (language == LanguageDescriptor.RUSSIAN) {
                buildCategory(CategoryType.COLLOCATIONS)
            } else {
                null
            },
            buildCategory(CategoryType.ROULETTE),
            buildCategory(CategoryType.SUMMER_STORIES)
        )
        // A row click passes the tapped category on to the view's selectCategory.
        val listener: (Category) -> Unit = { view.selectCategory(it) }

        // These assignments initialise the adapter's lateinit fields, which its count and bind
        // methods read.
        adapter.categories = categories
        adapter.listener = listener
    }

    /**
     * Each getValue throws NoSuchElementException when the type, or the language in a nested map,
     * has no entry. So titleIds, complexityIds, wordCountIds and wordsResourceIds must cover every
     * type built here in every language it is built for, while the other lookups use get and
     * simply yield null.
     */
    private fun buildCategory(type: CategoryType): Category {
        val title = context.getString(titleIds.getValue(type))
        val complexity = complexityIds.getValue(type)
        // The tag is null for optimus and brainstorm, which map to null explicitly, and a type
        // missing from the map would give null as well.
        val tag = tagIds[type]
        // Null when the type has no examples map (brainstorm, summer stories, whole family) or the
        // map lacks the language. The adapter then shows an empty examples text.
        val examples = examplesIds[type]?.get(language)?.let {
            context.getString(it)
        }
        // One integer resource is summed per word set. Roulette lists three sets, so its count is
        // the fast game, optimus and brainstorm counts added together, for example 100 + 200 + 300
        // giving 600.
        val wordCount = wordCountIds.getValue(type).getValue(language)
            .sumOf { context.resources.getInteger(it) }
        // The word resources are kept as entry names rather than ids, in the same order as the ids
        // listed for that type and language.
        val wordsResourceNames = wordsResourceIds.getValue(type).getValue(language).map {
            context.resources.getResourceEntryName(it)
        }
        // The name is null for the three types absent from backgroundIds, and the adapter then
        // falls back to its default background and colours.
        val backgroundResourceName = backgroundIds[type]?.let {
            context.resources.getResourceEntryName(it)
        }

        return Category(
            type,
            title,
            complexity,
            tag,
            examples,
            wordCount,
            wordsResourceNames,
            backgroundResourceName
        )
    }

    companion object {
        /**
         * Holds the string resource id of each title, with one entry per type, and every type has
         * an entry.
         */
        private val titleIds = mapOf(
            CategoryType.FAST_GAME to 2131951685,
            CategoryType.OPTIMUS to 2131951687,
            CategoryType.BRAINSTORM to 2131951678,
            CategoryType.COLLOCATIONS to 2131951679,
            CategoryType.ROULETTE to 2131951688,
            CategoryType.SUMMER_STORIES to 2131951700,
            CategoryType.FOR_THE_WHOLE_FAMILY to 2131951686
        )

        /**
         * Holds the complexity for each type, and each complexity value carries the string id the
         * adapter shows.
         */
        private val complexityIds = mapOf(
            CategoryType.FAST_GAME to CategoryComplexity.EASY,
            CategoryType.OPTIMUS to CategoryComplexity.NORMAL,
            CategoryType.BRAINSTORM to CategoryComplexity.HARD,
            CategoryType.COLLOCATIONS to CategoryComplexity.NORMAL,
            CategoryType.ROULETTE to CategoryComplexity.VARIES,
            CategoryType.SUMMER_STORIES to CategoryComplexity.NORMAL,
            CategoryType.FOR_THE_WHOLE_FAMILY to CategoryComplexity.EASY
        )

        /**
         * Lists all seven types, with null where a type shows no tag.
         */
        private val tagIds = mapOf(
            CategoryType.FAST_GAME to CategoryTag.POPULAR,
            CategoryType.OPTIMUS to null,
            CategoryType.BRAINSTORM to null,
            CategoryType.COLLOCATIONS to CategoryTag.NEW,
            CategoryType.ROULETTE to CategoryTag.NEW,
            CategoryType.SUMMER_STORIES to CategoryTag.EXCLUSIVE,
            CategoryType.FOR_THE_WHOLE_FAMILY to CategoryTag.EXCLUSIVE,
        )

        /**
         * Roulette points to the same string id in all four languages, collocations has only a
         * Russian entry, and brainstorm, summer stories and whole family have no entry, so their
         * examples are null.
         */
        private val examplesIds = mapOf(
            CategoryType.FAST_GAME to mapOf(
                LanguageDescriptor.ENGLISH to 2131951681,
                LanguageDescriptor.RUSSIAN to 2131951691,
                LanguageDescriptor.UKRAINIAN to 2131951702,
                LanguageDescriptor.SPANISH to 2131951696,
            ),
            CategoryType.OPTIMUS to mapOf(
                LanguageDescriptor.ENGLISH to 2131951683,
                LanguageDescriptor.RUSSIAN to 2131951693,
                LanguageDescriptor.UKRAINIAN to 2131951704,
                LanguageDescriptor.SPANISH to 2131951698,
            ),
            CategoryType.COLLOCATIONS to mapOf(
                LanguageDescriptor.RUSSIAN to 2131951690,
            ),
            CategoryType.ROULETTE to mapOf(
                LanguageDescriptor.ENGLISH to 2131951677,
                LanguageDescriptor.RUSSIAN to 2131951677,
                LanguageDescriptor.UKRAINIAN to 2131951677,
                LanguageDescriptor.SPANISH to 2131951677,
            ),
        )

        // Roulette draws from the fast game, optimus and brainstorm sets together
        private val wordCountIds = mapOf(
            CategoryType.FAST_GAME to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2131427335),
                LanguageDescriptor.RUSSIAN to listOf(2131427341),
                LanguageDescriptor.UKRAINIAN to listOf(2131427351),
                LanguageDescriptor.SPANISH to listOf(2131427346),
            ),

            CategoryType.OPTIMUS to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2131427337),
                LanguageDescriptor.RUSSIAN to listOf(2131427343),
                LanguageDescriptor.UKRAINIAN to listOf(2131427353),
                LanguageDescriptor.SPANISH to listOf(2131427348),
            ),

            CategoryType.BRAINSTORM to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2131427334),
                LanguageDescriptor.RUSSIAN to listOf(2131427339),
                LanguageDescriptor.UKRAINIAN to listOf(2131427350),
                LanguageDescriptor.SPANISH to listOf(2131427345),
            ),

            CategoryType.COLLOCATIONS to mapOf(
                LanguageDescriptor.RUSSIAN to listOf(2131427340),
            ),

            CategoryType.ROULETTE to mapOf(
                LanguageDescriptor.ENGLISH to listOf(
                    2131427335,
                    2131427337,
                    2131427334,
                ),
                LanguageDescriptor.RUSSIAN to listOf(
                    2131427341,
                    2131427343,
                    2131427339,
                ),
                LanguageDescriptor.UKRAINIAN to listOf(
                    2131427351,
                    2131427353,
                    2131427350,
                ),
                LanguageDescriptor.SPANISH to listOf(
                    2131427346,
                    2131427348,
                    2131427345,
                ),
            ),

            CategoryType.SUMMER_STORIES to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2131427338),
                LanguageDescriptor.RUSSIAN to listOf(2131427344),
                LanguageDescriptor.UKRAINIAN to listOf(2131427354),
                LanguageDescriptor.SPANISH to listOf(2131427349),
            ),

            CategoryType.FOR_THE_WHOLE_FAMILY to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2131427336),
                LanguageDescriptor.RUSSIAN to listOf(2131427342),
                LanguageDescriptor.UKRAINIAN to listOf(2131427352),
                LanguageDescriptor.SPANISH to listOf(2131427347),
            ),
        )

        /**
         * Holds the word resource ids, parallel to wordCountIds: each type and language lists its
         * sets in the same order as its counts, and roulette again combines the fast game, optimus
         * and brainstorm sets. The two maps must change together, or the count shown stops
         * matching the words.
         */
        private val wordsResourceIds = mapOf(
            CategoryType.FAST_GAME to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2130903041),
                LanguageDescriptor.RUSSIAN to listOf(2130903047),
                LanguageDescriptor.UKRAINIAN to listOf(2130903057),
                LanguageDescriptor.SPANISH to listOf(2130903052),
            ),

            CategoryType.OPTIMUS to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2130903043),
                LanguageDescriptor.RUSSIAN to listOf(2130903049),
                LanguageDescriptor.UKRAINIAN to listOf(2130903059),
                LanguageDescriptor.SPANISH to listOf(2130903054),
            ),

            CategoryType.BRAINSTORM to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2130903040),
                LanguageDescriptor.RUSSIAN to listOf(2130903045),
                LanguageDescriptor.UKRAINIAN to listOf(2130903056),
                LanguageDescriptor.SPANISH to listOf(2130903051),
            ),

            CategoryType.COLLOCATIONS to mapOf(
                LanguageDescriptor.RUSSIAN to listOf(2130903046),
            ),

            CategoryType.ROULETTE to mapOf(
                LanguageDescriptor.ENGLISH to listOf(
                    2130903041,
                    2130903043,
                    2130903040,
                ),
                LanguageDescriptor.RUSSIAN to listOf(
                    2130903047,
                    2130903049,
                    2130903045,
                ),
                LanguageDescriptor.UKRAINIAN to listOf(
                    2130903057,
                    2130903059,
                    2130903056,
                ),
                LanguageDescriptor.SPANISH to listOf(
                    2130903052,
                    2130903054,
                    2130903051,
                ),
            ),

            CategoryType.SUMMER_STORIES to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2130903044),
                LanguageDescriptor.RUSSIAN to listOf(2130903050),
                LanguageDescriptor.UKRAINIAN to listOf(2130903060),
                LanguageDescriptor.SPANISH to listOf(2130903055),
            ),

            CategoryType.FOR_THE_WHOLE_FAMILY to mapOf(
                LanguageDescriptor.ENGLISH to listOf(2130903042),
                LanguageDescriptor.RUSSIAN to listOf(2130903048),
                LanguageDescriptor.UKRAINIAN to listOf(2130903058),
                LanguageDescriptor.SPANISH to listOf(2130903053),
            ),
        )

        /**
         * The adapter looks these entry names up again as drawables, and any type left out is
         * drawn with the adapter's default background.
         */
        private val backgroundIds = mapOf(
            CategoryType.BRAINSTORM to 2131230862,
            CategoryType.ROULETTE to 2131230864,
            CategoryType.SUMMER_STORIES to 2131230865,
            CategoryType.FOR_THE_WHOLE_FAMILY to 2131230863,
        )
    }
}
