// Stand-in for Google Play services' games service (IGamesService): keeps the player's achievements, events, scores and saved games in memory and answers from them.
package com.google.android.gms.games.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.games.ParcelUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;

import contents.SnapshotData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GamesService extends Binder {
    // The signed-in player's columns. With none, calls made for the player throw SecurityException,
    // as the service does for a signed-out player, and the player queries answer empty.
    public Bundle player = new Bundle();
    // Achievement rows by id: state 2 hidden, 1 revealed, 0 unlocked.
    public final Map<String, Bundle> achievements = new LinkedHashMap<>();
    public final Map<String, Bundle> events = new LinkedHashMap<>();
    // Leaderboard id to each player's best score row on it.
    public final Map<String, Map<String, Bundle>> scores = new LinkedHashMap<>();
    // Saved games by unique name.
    public final Map<String, Bundle> snapshots = new LinkedHashMap<>();
    // Cover images of saved games by snapshot id.
    public final Map<String, Bitmap> covers = new LinkedHashMap<>();
    // Each connected client's answer to the config query (code 1001): whether it sent a config.
    public final List<Boolean> clientConfigs = new ArrayList<>();
    // Session tokens the client sent with its calls.
    public final Set<IBinder> sessions = new HashSet<>();
    // Size of each Parcelable list received (transaction 27015).
    public final List<Integer> lists = new ArrayList<>();
    public int maxDataSize = 3 << 20;
    public int maxCoverImageSize = 800 << 10;
    private int made;

    public GamesService() {
        player.putString("external_player_id", "player-" + Integer.toHexString(hashCode()));
        player.putString("profile_name", "Player");
    }

    protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, reply, flags);
        }
        in.enforceInterface("com.google.android.gms.games.internal.IGamesService");
        if (player == null && code != 5012 && code != 5013 && code != 5001) {
            throw new SecurityException("No player is signed in");
        }
        reply.writeNoException();
        IBinder cb;
        Bundle extras = new Bundle();
        String action = null;
        switch (code) {
            case 5023: case 5024: case 5025: case 5026: {
                cb = in.readStrongBinder();
                Bundle a = row(achievements, "external_achievement_id", in.readString());
                int steps = code > 5024 ? in.readInt() : 0;
                IBinder session = in.readStrongBinder();
                if (session != null) {
                    sessions.add(session);
                }
                int state = a.getInt("state", 2);
                // Steps never unlock an achievement here, because no total is kept. In Play Games,
                // an incremental achievement unlocks once its steps reach its total.
                a.putInt("state", code == 5024 ? 0 : code == 5023 ? Math.min(state, 1) : state);
                int current = a.getInt("current_steps");
                // Setting steps never lowers them.
                a.putInt("current_steps", code == 5025 ? current + steps : Math.max(current, steps));
                answer(cb, null);
                break;
            }
            case 12017: {
                Bundle e = row(events, "external_event_id", in.readString());
                e.putLong("value", e.getLong("value") + in.readInt());
                break;
            }
            case 6001:
                answer(in.readStrongBinder(), achievements.values());
                break;
            case 12016:
                answer(in.readStrongBinder(), events.values());
                break;
            case 12031: {
                cb = in.readStrongBinder();
                in.readInt();
                String[] ids = in.createStringArray();
                List<Bundle> rows = new ArrayList<>();
                for (String id : ids == null ? new String[0] : ids) {
                    if (events.containsKey(id)) {
                        rows.add(events.get(id));
                    }
                }
                answer(cb, rows);
                break;
            }
            case 6503: case 6504: {
                cb = in.readStrongBinder();
                String only = code == 6504 ? in.readString() : null;
                List<Bundle> rows = new ArrayList<>();
                for (String id : scores.keySet()) {
                    if (only == null || only.equals(id)) {
                        Bundle b = new Bundle();
                        b.putString("external_leaderboard_id", id);
                        b.putInt("entries", scores.get(id).size());
                        rows.add(b);
                    }
                }
                answer(cb, rows);
                break;
            }
            case 17001:
                extras.putInt("num_sessions", sessions.size());
                answer(in.readStrongBinder(), List.of(extras));
                break;
            case 13006: {
                cb = in.readStrongBinder();
                String id = in.readString();
                answer(cb, id == null || id.equals(playerId()) ? List.of(player) : List.of());
                break;
            }
            case 5031: {
                cb = in.readStrongBinder();
                String board = in.readString();
                long score = in.readLong();
                String tag = in.readString();
                Map<String, Bundle> entries = scores.computeIfAbsent(board, k -> new LinkedHashMap<>());
                Bundle best = entries.get(playerId());
                // Only a better score replaces the player's entry; higher counts as better.
                if (best == null || best.getLong("raw_score") < score) {
                    best = new Bundle();
                    best.putString("external_leaderboard_id", board);
                    best.putString("external_player_id", playerId());
                    best.putLong("raw_score", score);
                    best.putString("score_tag", tag);
                    entries.put(playerId(), best);
                }
                answer(cb, List.of(best));
                break;
            }
            case 8010: case 5019: case 5020: case 5021: {
                cb = in.readStrongBinder();
                String board = in.readString();
                Map<String, Bundle> entries = scores.getOrDefault(board, Map.of());
                List<Bundle> page = new ArrayList<>(entries.values());
                // Ranks always run from the highest score down. Play Games ranks a leaderboard
                // that is set to smaller-is-better the other way.
                page.sort((a, b) -> Long.compare(b.getLong("raw_score"), a.getLong("raw_score")));
                for (int i = 0; i < page.size(); i++) {
                    page.get(i).putLong("rank", i + 1);
                }
                Bundle mine = entries.get(playerId());
                int at = page.indexOf(mine);
                if (code == 5021) {
                    // Pages back from where the buffer it was given starts (direction 1), else on
                    // from where it ends.
                    int first = Math.min(page.size(), in.readInt());
                    int last = Math.min(page.size(), in.readInt());
                    int max = in.readInt();
                    boolean back = in.readInt() == 1;
                    int start = back ? Math.max(0, first - max) : last;
                    int end = back ? first : Math.min(page.size(), last + max);
                    answer(cb, page.subList(start, end), board, start, end);
                    break;
                }
                // Time span and collection: every score held is recent and public.
                in.readInt();
                in.readInt();
                if (code == 8010) {
                    answer(cb, mine == null ? List.of() : List.of(mine), board, Math.max(0, at), at + 1);
                    break;
                }
                int max = in.readInt();
                int start = code == 5020 && mine != null ? Math.max(0, at - max / 2) : 0;
                int end = Math.min(page.size(), start + max);
                answer(cb, page.subList(start, end), board, start, end);
                break;
            }
            case 12002:
                answer(in.readStrongBinder(), snapshots.values());
                break;
            case 12003: {
                cb = in.readStrongBinder();
                String name = in.readString();
                answer(cb, snapshots.containsKey(name) ? List.of(snapshots.get(name)) : List.of());
                break;
            }
            case 15001: {
                cb = in.readStrongBinder();
                String name = in.readString();
                Bundle s = snapshots.get(name);
                if (s == null && in.readInt() == 1) {
                    s = row(snapshots, "unique_name", name);
                    s.putString("external_snapshot_id", "snapshot-" + ++made);
                }
                answer(cb, s == null ? new Status(4000, "Snapshot not found") : List.of(s));
                break;
            }
            case 12007: case 12033: {
                cb = in.readStrongBinder();
                if (code == 12033) {
                    in.readString();
                }
                String id = in.readString();
                Bundle s = snapshot(id);
                // The metadata change: a new cover image comes as a teleporter.
                Bitmap cover = in.readInt() != 0 && in.readInt() != 0 ? BitmapTeleporter.CREATOR.createFromParcel(in).bitmap : null;
                SnapshotData data = (SnapshotData) ParcelUtils.readParcelable(in, SnapshotData.CREATOR);
                if (s != null) {
                    s.putByteArray("contents", data.bytes);
                    if (cover != null) {
                        covers.put(id, cover);
                    }
                }
                answer(cb, s == null ? new Status(4000, "Snapshot not found") : List.of(s));
                break;
            }
            case 5001: {
                // A client connecting hands over its IGamesClient binder; the service asks it for
                // its config once.
                IBinder client = in.readStrongBinder();
                Parcel query = Parcel.obtain();
                Parcel config = Parcel.obtain();
                query.writeInterfaceToken("com.google.android.gms.games.internal.IGamesClient");
                boolean answered = client.transact(1001, query, config, 0);
                if (answered) {
                    config.readException();
                }
                clientConfigs.add(answered && config.readInt() == 1);
                query.recycle();
                config.recycle();
                break;
            }
            case 12019:
                // Discarded contents are dropped unread.
                break;
            case 12020: {
                cb = in.readStrongBinder();
                String id = in.readString();
                Bundle s = snapshot(id);
                if (s != null) {
                    snapshots.remove(s.getString("unique_name"));
                }
                answer(cb, s == null ? new Status(4000, "Snapshot not found") : id);
                break;
            }
            case 5012:
                reply.writeString(player == null ? null : playerId());
                break;
            case 5013:
                ParcelUtils.writeParcelable(reply, player == null ? new DataHolder() : new DataHolder(player));
                break;
            case 12035:
                reply.writeInt(maxCoverImageSize);
                break;
            case 12036:
                reply.writeInt(maxDataSize);
                break;
            case 27015:
                lists.add(in.readInt());
                break;
            case 9003:
                action = "SHOW_ACHIEVEMENTS";
                break;
            case 9010:
                action = "SHOW_LEADERBOARDS";
                break;
            case 9020:
                extras.putString("leaderboardId", in.readString());
                extras.putInt("timeSpan", in.readInt());
                extras.putInt("collection", in.readInt());
                action = "SHOW_LEADERBOARD";
                break;
            case 12001:
                extras.putString("title", in.readString());
                extras.putBoolean("allowAdd", in.readInt() == 1);
                extras.putBoolean("allowDelete", in.readInt() == 1);
                extras.putInt("maxSnapshots", in.readInt());
                extras.putStringArrayList("snapshots", new ArrayList<>(snapshots.keySet()));
                action = "SHOW_SELECT_SNAPSHOT";
                break;
            case 15503:
                in.readInt();
                extras.putBundle("player", in.readBundle());
                action = "VIEW_PROFILE";
                break;
            default:
                return super.onTransact(code, in, reply, flags);
        }
        if (action != null) {
            ParcelUtils.writeParcelable(reply, new Intent("com.google.android.gms.games." + action).putExtras(extras));
        }
        return true;
    }

    private String playerId() {
        return player.getString("external_player_id");
    }

    private Bundle snapshot(String id) {
        for (Bundle s : snapshots.values()) {
            if (s.getString("external_snapshot_id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static Bundle row(Map<String, Bundle> rows, String column, String id) {
        Bundle row = rows.get(id);
        if (row == null) {
            row = new Bundle();
            row.putString(column, id);
            rows.put(id, row);
        }
        return row;
    }

    private static void answer(IBinder cb, Object payload) throws RemoteException {
        answer(cb, payload, null, 0, 0);
    }

    // Calls back [Status, payload]: a failed Status, rows as a DataHolder, or a String. A page of
    // scores is followed by its board, its first position and the position just past it, for
    // loading more.
    private static void answer(IBinder cb, Object payload, String board, int start, int end) throws RemoteException {
        if (cb == null) {
            return;
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.games.internal.IGamesCallbacks");
        boolean failed = payload instanceof Status;
        ParcelUtils.writeParcelable(parcel, failed ? (Status) payload : Status.RESULT_SUCCESS);
        if (payload instanceof Collection) {
            ParcelUtils.writeParcelable(parcel, new DataHolder(((Collection<Bundle>) payload).toArray(new Bundle[0])));
        } else if (!failed) {
            parcel.writeString((String) payload);
        }
        if (board != null) {
            parcel.writeString(board);
            parcel.writeInt(start);
            parcel.writeInt(end);
        }
        cb.transact(1, parcel, null, 0);
        parcel.recycle();
    }
}
