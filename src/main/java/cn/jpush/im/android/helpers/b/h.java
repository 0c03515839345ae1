/*
 * Adds a local prompt message to each conversation touched by a batch of incoming messages. As
 * messages pass validation, the first a override records each message's g() id in the ordered set
 * d_3. The second a override then fetches user info for every id in d_3, groups the messages by a
 * thread key, and builds one prompt per message in the matching conversation. The constructor flag
 * c decides two things: whether the prompts are posted together as one OfflineMessageEvent or
 * handed one by one to a_2, and whether a duplicate check on the first message can end the batch
 * early. Nothing in this class removes ids from d_3.
 */
package cn.jpush.im.android.helpers.b;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.c.b.g.ae;
import cn.jpush.im.android.d.b_2;
import cn.jpush.im.android.d.i;
import cn.jpush.im.android.e.j;
import cn.jpush.im.android.e.n;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class h extends b {

    /**
     * Log tag passed to j.d and j.f.
     */
    private static final String b;
    /**
     * Five strings filled by the static block below: z[0] and z[1] are callback and log texts,
     * z[2] is appended to the prompt text, z[3] prefixes a log line, and z[4] is the thread key
     * suffix.
     */
    private static final String[] z;
    /**
     * Set once by the constructor. When true, the early duplicate check is skipped and the prompts
     * of a conversation are gathered into one event instead of being handed to a_2 one at a time.
     */
    private boolean c;
    /**
     * A LinkedHashSet keeps ids in insertion order and drops repeats, so its size is the number of
     * distinct ids; gotResult compares the lookup result against that size.
     */
    private Set<Long> d_3 = new LinkedHashSet<Long>();

    // decodes the string table
    static {
        b = "";
        String[] decoded = new String[5];
        String encoded = "";
        int state = -1;
        int index = 0;
        // Each pass of this labelled loop turns the current text into one entry. state moves
        // through -1, 0, 1, 2, 3 so that slots 0 to 4 are filled in order, and z is assigned only
        // after the fifth entry.
        next: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int decodeNow;
            if (length <= 1) {
                pos = 0;
                decodeNow = 1;
            } else {
                pos = 0;
                decodeNow = 0;
            }
            while (true) {
                if (decodeNow != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The key is chosen by character position mod 5, so the same five keys
                        // repeat along the text; XOR with the same key undoes itself.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 29;
                                break;
                            case 1:
                                key = 45;
                                break;
                            case 2:
                                key = 30;
                                break;
                            case 3:
                                key = 79;
                                break;
                            default:
                                key = 25;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        keyIndex++;
                        // Only one character is handled per inner pass; pos then moves to
                        // keyIndex, and the outer loop repeats until pos reaches length.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    decodeNow = 0;
                    continue;
                }
                if (length <= pos) {
                    String plain = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = plain;
                            encoded = "";
                            state = 1;
                            index = 2;
                            continue next;
                        case 1:
                            decoded[index] = plain;
                            encoded = "";
                            state = 2;
                            index = 3;
                            continue next;
                        case 2:
                            decoded[index] = plain;
                            index = 4;
                            encoded = "";
                            state = 3;
                            continue next;
                        case 3:
                            decoded[index] = plain;
                            z = decoded;
                            break next;
                        default:
                            decoded[index] = plain;
                            encoded = "";
                            state = 0;
                            index = 1;
                            continue next;
                    }
                }
                decodeNow = 1;
            }
        }
    }

    /**
     * collect becomes c and fixes this instance's mode for every batch it handles.
     */
    public h(boolean collect) {
        this.c = collect;
    }

    @Override
    protected final void a(String key, List<ae> validMessages, int priority) {
        for (ae message : validMessages) {
            d_3.add(message.g());
        }
    }

    @Override
    protected final void a(final List<ae> messages, final BasicCallback callback) {
        // Requires a non-empty list, since get(0) throws on an empty one. Without c, if
        // d.a().a(0L, ...) returns true for the first message's c(), the batch is logged and
        // reported to callback with code 0 and z[0], and no prompt is built.
        if (!c && cn.jpush.im.android.d.d.a().a(0L, messages.get(0).c())) {
            j.d(b, z[1] + messages.get(0).c());
            cn.jpush.im.android.e.d.a(callback, 0, z[0]);
            return;
        }

        // Everything after the user lookup happens in gotResult; callback is answered only from
        // there.
        n.a(d_3, new GetUserInfoListCallback() {
            // The anonymous class's own two-entry table, filled by the same scheme: state -1 fills
            // slot 0, then state 0 fills slot 1 and publishes z.
            private static final String[] z;

            // decodes the string table
            static {
                String[] decoded = new String[2];
                String encoded = "";
                int state = -1;
                int index = 0;
                next: while (true) {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int pos;
                    int decodeNow;
                    if (length <= 1) {
                        pos = 0;
                        decodeNow = 1;
                    } else {
                        pos = 0;
                        decodeNow = 0;
                    }
                    while (true) {
                        if (decodeNow != 0) {
                            int keyIndex = pos;
                            while (true) {
                                char ch = chars[pos];
                                int key;
                                switch (keyIndex % 5) {
                                    case 0:
                                        key = 84;
                                        break;
                                    case 1:
                                        key = 1;
                                        break;
                                    case 2:
                                        key = 93;
                                        break;
                                    case 3:
                                        key = 116;
                                        break;
                                    default:
                                        key = 15;
                                        break;
                                }
                                chars[pos] = (char) (ch ^ key);
                                keyIndex++;
                                if (length != 0) {
                                    break;
                                }
                                pos = length;
                            }
                            pos = keyIndex;
                            decodeNow = 0;
                            continue;
                        }
                        if (length <= pos) {
                            String plain = new String(chars).intern();
                            if (state != 0) {
                                decoded[index] = plain;
                                encoded = "";
                                state = 0;
                                index = 1;
                                break;
                            }
                            decoded[index] = plain;
                            z = decoded;
                            break next;
                        }
                        decodeNow = 1;
                    }
                }
            }

            @Override
            public final void gotResult(int responseCode, String responseMessage, List<UserInfo> result) {
                // Goes on only when result is non-null and has exactly one entry per id in d_3.
                // Otherwise the callback gets the error code with this class's z[1], and no prompt
                // is built.
                if (result != null && (result == null || result.size() == d_3.size())) {
                    Map<String, List<ae>> messageMap = new HashMap<String, List<ae>>();
                    for (ae message : messages) {
                        String threadKey;
                        // Thread key: when v() is 0 it is g() followed by h.z[4], otherwise the
                        // decimal form of v(). For example, g()=42 with v()=0 gives "42" plus the
                        // suffix, and v()=7 gives "7". Messages with equal keys end up in one
                        // list.
                        if (message.v() == 0) {
                            threadKey = message.g() + h.z[4];
                        } else {
                            threadKey = String.valueOf(message.v());
                        }
                        List<ae> sameThreadMessages = messageMap.get(threadKey);
                        if (sameThreadMessages == null) {
                            sameThreadMessages = new ArrayList<ae>();
                        }
                        sameThreadMessages.add(message);
                        messageMap.put(threadKey, sameThreadMessages);
                    }
                    for (Map.Entry<String, List<ae>> entry : messageMap.entrySet()) {
                        // Prompts for a group are built before the group is passed to d.a().b(0L,
                        // ...).
                        h.this.a(entry.getKey(), entry.getValue());
                        cn.jpush.im.android.d.d.a().b(0L, entry.getValue());
                    }
                    // Success is reported once, after every group has been processed.
                    cn.jpush.im.android.e.d.a(callback, 0, z[0]);
                } else {
                    cn.jpush.im.android.e.d.a(callback, 871105, z[1]);
                }
            }
        });
    }

    /**
     * Finds the conversation for targetKey, then builds a prompt message for each entry in
     * messages.
     */
    private void a(String targetKey, List<ae> messages) {
        cn.jpush.im.android.b.c conv = null;

        String[] parts = targetKey.split("");
        cn.jpush.im.android.b.g singleTarget = null;
        // With more than one part, the first part is parsed as a user id, and the conversation is
        // found by that user's name and app key. Otherwise the first part is parsed as a
        // conversation id. A non-numeric part throws NumberFormatException.
        if (parts.length > 1) {
            singleTarget = i.a().a(Long.parseLong(parts[0]));
            if (singleTarget != null) {
                conv = b_2.a().a(singleTarget.getUserName(), singleTarget.getAppKey());
            }
        } else {
            conv = b_2.a().a(Long.parseLong(parts[0]));
        }

        // Without a conversation, nothing is built and no event is posted for this group.
        if (conv == null) {
            return;
        }

        List<Message> sendMessages = new ArrayList<Message>();

        for (ae message : messages) {
            j.f(b, z[3] + message.c());
            cn.jpush.im.android.b.g contentInfo;
            // In the single-user case every prompt uses the user looked up above; otherwise each
            // message's own g() user is looked up.
            if (parts.length > 1) {
                contentInfo = singleTarget;
            } else {
                contentInfo = i.a().a(message.g());
            }
            String targetName = null;
            String targetUsername = null;
            String targetAppkey = null;
            // If the lookup returns null, all three values stay null, and string concatenation
            // makes the prompt text start with "null".
            if (contentInfo != null) {
                targetName = contentInfo.getDisplayName();
                targetUsername = contentInfo.getUserName();
                targetAppkey = contentInfo.getAppKey();
            }

            PromptContent promptContent = new PromptContent(targetName + z[2], PromptContent.PromptType.app_rprbs);
            Message msg = conv.a(promptContent, "", targetUsername, targetAppkey, message.x(), message.c(), "");

            // With c set, prompts are collected for one event; otherwise each is passed to a_2 as
            // soon as it is built.
            if (c) {
                sendMessages.add(msg);
            } else {
                cn.jpush.im.android.common.a_2.a();
                cn.jpush.im.android.common.a_2.a(0, z[0], msg);
            }
        }

        // The event is posted only when at least one prompt was collected, so with c false no
        // event is posted.
        if (!sendMessages.isEmpty()) {
            EventBus.getDefault().post(new OfflineMessageEvent(conv, sendMessages));
        }
    }

    /**
     * True only for response code 999.
     */
    static boolean a(int responseCode) {
        return responseCode == 999;
    }
}
