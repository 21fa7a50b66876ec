/*
 * Keeps a pool of unused built-in team names, loaded from a string array resource, and moves names
 * between that pool and teams. A team's name returns to the pool only if it is neither the default
 * name nor a custom one.
 */
package com.ixvinix.alias.pages.teams;

import android.content.Context;

import com.google.inject.Inject;
import com.ixvinix.alias.R;
import com.ixvinix.alias.infrastructure.common.StringsProvider;

import java.util.ArrayList;
import java.util.List;

public class TeamNamesProvider extends StringsProvider {

    @Inject
    public TeamNamesProvider(Context context) {
        super(context);
    }

    @Override
    protected int getSourceArrayResourceId() {
        return R.array.team_names;
    }

    public void updateTeamName(Team team) {
        // The new name is drawn before the old one is released, so the name being released is not
        // yet back in the pool at the time of the draw.
        String newName = getAvailableName();
        releaseTeamName(team);
        team.setName(newName);
        team.setCustomName(false);
    }

    public void releaseTeamName(Team team) {
        if (!team.getName().equals(getDefaultStringResource()) && !team.isCustomName())
            getAvailableStrings().add(team.getName());
    }

    public void removeTeamsNames(List<Team> teams) {
        // Matches are gathered first and removed afterwards, because removing from the list during
        // the for-each over it could throw ConcurrentModificationException.
        List<String> stringsForRemove = new ArrayList<>();

        for (String name : getAvailableStrings())
            for (Team team : teams)
                if (!team.isCustomName() && name.equals(team.getName()))
                    stringsForRemove.add(name);

        for (String name : stringsForRemove) {
            getAvailableStrings().remove(name);
        }
    }

    @Override
    protected int getDefaultStringResourceId() {
        return R.string.default_team_name;
    }
}
