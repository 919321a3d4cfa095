/*
 * Builds a new list of fifteen media-player entries, in a fixed order, on every call to
 * getPlayers, so a caller that changes its list does not affect later calls. Each entry gets a
 * display name, a second name string and a short identifier. The identifiers run from 200 to 214,
 * each used once, though the list order does not follow them. An entry either takes five short
 * arrays of its own or is built from an earlier entry instead.
 */
package ru.pelnero.mobile_control.utils;

import java.util.ArrayList;
import java.util.List;

import ru.pelnero.mobile_control.model.Players;

public final class PlayerList {
    public static final PlayerList INSTANCE = new PlayerList();

    private PlayerList() {
    }

    public final List<Players> getPlayers() {
        List<Players> players;
        players = new ArrayList<>();
        // aimp3 is kept in its own variable because the AIMP4 entry is built from it.
        Players aimp3 = new Players("AIMP3", "AIMP3", (short) 212, new short[]{32}, new short[]{32}, new short[]{112}, new short[]{113}, new short[]{86});
        players.add(aimp3);
        Players player = new Players("AIMP4", "AIMP", (short) 213, aimp3);
        players.add(player);
        player = new Players("IP-TV Player", "IpTvPlayer", (short) 214, new short[]{17, 83}, new short[]{32}, new short[]{33}, new short[]{34}, new short[]{77});
        players.add(player);
        player = new Players("GOM Player", "GOM", (short) 207, new short[]{17, 32}, new short[]{32}, new short[]{33}, new short[]{34}, new short[]{77});
        players.add(player);
        player = new Players("KMPlayer", "KMPlayer", (short) 202, new short[]{17, 32}, new short[]{32}, new short[]{33}, new short[]{34}, new short[]{77});
        players.add(player);
        player = new Players("PotPlayer", "PotPlayerMini", (short) 204, new short[]{115}, new short[]{32}, new short[]{33}, new short[]{34}, new short[]{77});
        players.add(player);
        // Here player still refers to the PotPlayer entry, so the x64 entry is built from it
        // before the variable is reassigned.
        player = new Players("PotPlayer x64", "PotPlayerMini64", (short) 205, player);
        players.add(player);
        player = new Players("Total Media Theatre", "uTotalMediaTheatre6", (short) 203, new short[]{79}, new short[]{32}, new short[]{33}, new short[]{34}, new short[]{81});
        players.add(player);
        player = new Players("Media Player Classic", "mpc-hc", (short) 200, new short[]{190}, new short[]{32}, new short[]{17, 33}, new short[]{17, 34}, new short[]{17, 77});
        players.add(player);
        // player still holds the Media Player Classic entry at this point, and the x64 entry is
        // built from it.
        player = new Players("Media Player Classic x64", "mpc-hc64", (short) 206, player);
        players.add(player);
        // Splash Lite is kept in its own variable because both later Splash entries are built from
        // it rather than from whichever entry came just before.
        Players splashLite = new Players("Splash Lite", "SplashLite", (short) 211, new short[]{83}, new short[]{32}, new short[]{33}, new short[]{34}, new short[]{77});
        players.add(splashLite);
        player = new Players("Splash PRO", "SplashPro", (short) 210, splashLite);
        players.add(player);
        player = new Players("Splash PRO EX", "SplashProEx", (short) 209, splashLite);
        players.add(player);
        player = new Players("VLC media player", "vlc", (short) 201, new short[]{83}, new short[]{32}, new short[]{80}, new short[]{78}, new short[]{77});
        players.add(player);
        player = new Players("Windows Media Player", "wmplayer", (short) 208, new short[]{17, 83}, new short[]{17, 80}, new short[]{17, 66}, new short[]{17, 70}, new short[]{118});
        players.add(player);
        return players;
    }
}
