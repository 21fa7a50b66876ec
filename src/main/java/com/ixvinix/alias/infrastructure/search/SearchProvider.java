/*
 * Filters searchable items by a typed query, matching the query's letters and digits against word
 * starts and runs of letters inside each item's search string. search normalizes the query once,
 * then calls isQueryMatch per item, which tracks partial matches as Position objects.
 */
package com.ixvinix.alias.infrastructure.search;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.roboguice.shaded.goole.common.base.Preconditions;

public class SearchProvider {

    /**
     * A partial match: index counts matched pattern characters, and canCheckNext says whether the
     * next target character may extend it.
     */
    public class Position {
        private int index = 0;
        private boolean canCheckNext = true;

        public void setCanCheckNext(boolean canCheckNext) {
            this.canCheckNext = canCheckNext;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public Position next() {
            Position next = new Position();
            next.setIndex(getIndex() + 1);
            next.setCanCheckNext(isCanCheckNext());
            return next;
        }

        public boolean isCanCheckNext() {
            return canCheckNext;
        }
    }

    /**
     * A null or effectively empty query, such as " - ", returns the same list instance unfiltered;
     * otherwise a new list keeps the input order.
     */
    public <T extends SearchableItem> List<T> search(List<T> searchItemList, CharSequence query) {
        Preconditions.checkArgument(searchItemList != null);

        CharSequence pattern = eraseString(query);
        if (!TextUtils.isEmpty(pattern)) {
            List<T> searchItems = new ArrayList<>();
            for (T searchItem : searchItemList) {
                String targetString = searchItem.getSearchString().toLowerCase();
                if (isQueryMatch(pattern, targetString)) {
                    searchItems.add(searchItem);
                }
            }
            return searchItems;
        }
        return searchItemList;
    }

    /**
     * Keeps only letters and digits, lowercased, so "A-b 1" becomes "ab1"; null stays null.
     */
    private CharSequence eraseString(CharSequence query) {
        CharSequence result = null;
        if (query != null) {
            StringBuilder erasedQuery = new StringBuilder();
            for (int i = 0; i < query.length(); i++) {
                char ch = query.charAt(i);
                if (Character.isLetterOrDigit(ch)) {
                    erasedQuery.append(Character.toLowerCase(ch));
                }
            }
            result = erasedQuery.toString();
        }
        return result;
    }

    /**
     * A position advances only on an equal character while its flag is set; a mismatch clears the
     * flag unless that character is a space or other non-alphanumeric. Example: "ab" against
     * "alpha beta": 'a' gives index 1, 'l' clears its flag, the space sets it again, and 'b'
     * reaches index 2, returning true; against "xab", 'x' clears the start flag, so nothing
     * matches.
     */
    private boolean isQueryMatch(CharSequence pattern, String targetString) {
        List<Position> filteredPositions = new ArrayList<>();
        filteredPositions.add(new Position());
        for (int i = 0; i < targetString.length(); i++) {
            List<Position> searchPositionList = new ArrayList<>();
            for (Position searchPosition : filteredPositions) {
                if (targetString.charAt(i) == pattern.charAt(searchPosition.getIndex()) && searchPosition.isCanCheckNext()) {
                    Position next = searchPosition.next();
                    searchPositionList.add(next);
                    if (next.getIndex() == pattern.length()) {
                        return true;
                    }
                } else {
                    searchPosition.setCanCheckNext(!Character.isLetterOrDigit(targetString.charAt(i)));
                }
            }
            // New positions join only after this character, so each begins checking with the
            // following one.
            filteredPositions.addAll(searchPositionList);
        }
        return false;
    }

}
