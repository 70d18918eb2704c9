#!/usr/bin/env python3
# Builds the local data behind the stand-ins for the Google services no registry serves:
#   storage-data/   the Firebase Storage bucket: db/db.zip (one entry lb.db, SQLite tables LOVE_TYPE and
#                   LOVE_DETAILS, as BackgroundHelper.restoreDatabase reads it), data/store_apps.json,
#                   data/videos_info.json, and the icons/thumbnails/banner they name
#   realtime-data/database.json    the Realtime Database tree (/quotes pictures, /setInfo/quotes id range)
#   firestore-data/firestore.json  the Firestore "articles" collection
#   image-server/   files for the app's image server base URL (quotes/, articles/, todayquotebg/, ...)
# (remote-config/remote_config.json is kept by hand.) Run from anywhere: python3 stubs/make_local_data.py
import json, os, sqlite3, struct, zipfile, zlib

STUBS = os.path.dirname(os.path.abspath(__file__))
HERE = os.path.join(STUBS, "storage-data")

# (ID, TYPE_ID, CATEGORY_NAME); ids are the category ids the code asks for
CATEGORIES = [
    (1, 1, "Good Morning Love"), (2, 1, "Romantic Messages"), (3, 1, "Sweet Messages"),
    (4, 1, "Missing You"), (5, 1, "Good Night Love"),
    (8, 2, "Love Quotes"), (14, 2, "Relationship Quotes"), (18, 2, "Cute Quotes"),
    (26, 2, "Forever Quotes"), (12, 2, "Distance Quotes"),
    (50, 5, "Short Captions"), (52, 5, "Couple Captions"), (53, 5, "Cute Captions"),
    (55, 5, "Sweet Captions"), (56, 5, "Romantic Captions"),
    (80, 3, "Happy"), (81, 3, "Thankful"), (82, 3, "Longing"), (84, 3, "Sorry"), (85, 3, "Hopeful"),
    (101, 4, "Anniversary"), (102, 4, "First Love"), (103, 4, "Valentine"), (104, 4, "Promise"),
    (105, 4, "Flirty"), (106, 4, "Wedding"), (107, 4, "Birthday Love"),
    (100, 100, "Love Poems"), (144, 144, "Love Letters"),
    # the rest of the ids the dashboard grids pick from (AppUtils.randomQuoteIds / randomCategoryIds)
    (6, 1, "Love You Messages"), (9, 1, "Apology Messages"), (11, 1, "Thank You Messages"),
    (13, 1, "Flirty Messages"), (15, 2, "Soulmate Quotes"), (16, 2, "Romantic Quotes"),
    (17, 2, "Sweet Quotes"), (19, 2, "Couple Quotes"), (20, 2, "Marriage Quotes"),
    (21, 2, "Missing You Quotes"), (22, 2, "Heart Quotes"), (23, 2, "Kiss Quotes"),
    (25, 2, "Smile Quotes"), (27, 2, "Happy Quotes"), (28, 2, "True Love Quotes"),
    (111, 4, "Proposal"), (115, 4, "Long Distance"), (120, 4, "Engagement"), (130, 4, "Honeymoon"),
    (132, 4, "Christmas Love"), (139, 4, "New Year Love"), (142, 4, "Date Night"), (143, 4, "Crush"),
]

SHORT = [
    "Every day with you is my favourite day.",
    "You are the reason I smile for no reason.",
    "Home is wherever I am with you.",
    "My heart is, and always will be, yours.",
    "You make ordinary moments feel like magic.",
    "I fall for you a little more every day.",
    "With you, forever does not sound long enough.",
    "You are my today and all of my tomorrows.",
    "Your hand in mine is all I need.",
    "Loving you is the easiest thing I have ever done.",
    "You are my sunshine on a cloudy day.",
    "Together is my favourite place to be.",
    "I choose you, today and every day.",
    "You are the best thing that ever happened to me.",
    "Distance means nothing when someone means everything.",
    "My favourite fairy tale is our love story.",
]

POEMS = [
    "Roses in the morning,\nstars when day is through,\nall the world is lovely\nwhen I share it all with you.",
    "Quiet as the river,\nsteady as the shore,\nevery year together\nI love you a little more.",
    "Two hearts, one road,\nshared laughter, shared load,\nwherever we may wander\nwe are each other's home.",
]

LETTERS = [
    "My love,\nI wanted to write down what I never say enough: thank you for the patience, the laughter and the small kindnesses. "
    "Every ordinary day is better because you are in it.\nYours always.",
    "Dear heart,\nWhen we are apart I count the hours, and when we are together I forget to count anything at all. "
    "I cannot wait to see you again.\nForever yours.",
]


def build_db(path):
    if os.path.exists(path):
        os.remove(path)
    con = sqlite3.connect(path)
    cur = con.cursor()
    cur.execute("CREATE TABLE LOVE_TYPE (ID INTEGER PRIMARY KEY, TYPE_ID INTEGER, CATEGORY_NAME TEXT)")
    cur.execute("CREATE TABLE LOVE_DETAILS (ID INTEGER PRIMARY KEY AUTOINCREMENT, CATEGORY_ID INTEGER, "
                "DESCRIPTION TEXT, FAVOURITE TEXT DEFAULT '0', READ TEXT DEFAULT '0', NOTES TEXT DEFAULT '')")
    cur.executemany("INSERT INTO LOVE_TYPE (ID, TYPE_ID, CATEGORY_NAME) VALUES (?,?,?)", CATEGORIES)
    rows = []
    for n, (cid, tid, _name) in enumerate(CATEGORIES):
        if cid == 100:
            texts = POEMS
        elif cid == 144:
            texts = LETTERS
        else:
            texts = [SHORT[(n * 3 + k) % len(SHORT)] for k in range(4)]
        for t in texts:
            rows.append((cid, t, "0", "0", ""))
    cur.executemany("INSERT INTO LOVE_DETAILS (CATEGORY_ID, DESCRIPTION, FAVOURITE, READ, NOTES) VALUES (?,?,?,?,?)", rows)
    con.commit()
    con.close()


def png(path, rgb, w=64, h=64):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))

    def chunk(tag, data):
        c = struct.pack(">I", len(data)) + tag + data
        return c + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)

    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


STORE_APPS = [
    {"NAME": "Daily Love Notes", "DESCRIPTION": "Short notes to send your partner every day.", "PACKAGE_NAME": "com.example.lovenotes", "ICON_NAME": "icons/app_icon_1.png", "RATING": "4.6", "CONTENT_RATING": 1},
    {"NAME": "Couple Calendar", "DESCRIPTION": "Remember dates and anniversaries together.", "PACKAGE_NAME": "com.example.couplecalendar", "ICON_NAME": "icons/app_icon_2.png", "RATING": "4.4", "CONTENT_RATING": 1},
    {"NAME": "Sweet Wallpapers", "DESCRIPTION": "Soft wallpapers for two phones.", "PACKAGE_NAME": "com.example.sweetwalls", "ICON_NAME": "icons/app_icon_3.png", "RATING": "4.2", "CONTENT_RATING": 2},
    {"NAME": "Love Counter", "DESCRIPTION": "This app (left out of the list by the reader).", "PACKAGE_NAME": "com.galnonia.beenlovememory", "ICON_NAME": "icons/app_icon_1.png", "RATING": "4.8", "CONTENT_RATING": 1},
]

VIDEOS = [
    {"NAME": "Love Stories", "TITLE": "Ten little ways to say I love you", "THUMBNAIL": "thumbs/video_1.png", "UPLOADED_ON": "14-02-2024 10:00:00", "DURATION": "3:12", "URL": "https://www.youtube.com/watch?v=example0001", "SUB_URL": "https://www.youtube.com/@example?sub_confirmation=1"},
    {"NAME": "Love Stories", "TITLE": "A short poem for your partner", "THUMBNAIL": "thumbs/video_2.png", "UPLOADED_ON": "01-03-2024 18:30:00", "DURATION": "1:45", "URL": "https://www.youtube.com/watch?v=example0002", "SUB_URL": "https://www.youtube.com/@example?sub_confirmation=1"},
]

ARTICLES = [
    (1, "Ten small habits of happy couples", "Relationship", ["Relationship", "Love"], "Small daily habits matter more than grand gestures. Saying good morning, sharing a meal without phones and asking about each other's day build a quiet, lasting closeness."),
    (2, "How to write a love letter", "Writing", ["Love", "Romance"], "Start with a memory you share, say plainly what you admire, and end with a wish for your future together. Handwriting is optional; honesty is not."),
    (3, "Planning a simple date at home", "Dating", ["Dating", "Romance"], "Cook a new recipe together, light a candle and pick a film neither of you has seen. The effort of planning is itself the gift."),
    (4, "Keeping love alive over a distance", "Long distance", ["Relationship", "Distance"], "Agree on a regular call time, send small surprises by post and keep a shared list of things to do when you meet again."),
    (5, "Why gratitude strengthens relationships", "Wellbeing", ["Love", "Relationship"], "Noticing and naming what your partner does for you makes both of you feel valued. Try ending each day with one thank-you."),
    (6, "Celebrating your anniversary", "Celebration", ["Romance", "Love"], "Revisit the place you first met, look through old photos together or write down the moments of the past year you want to remember."),
]

COLORS = [(233, 30, 99), (156, 39, 176), (103, 58, 183), (63, 81, 181), (33, 150, 243),
          (0, 150, 136), (76, 175, 80), (255, 152, 0), (255, 87, 34), (121, 85, 72)]


def write_json(path, value):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        json.dump(value, f, indent=1)
        f.write("\n")


def build_others():
    write_json(os.path.join(HERE, "data", "store_apps.json"), STORE_APPS)
    write_json(os.path.join(HERE, "data", "videos_info.json"), VIDEOS)
    authors = ["Anna Lee", "Marco Rossi", "Priya Nair", "Tom Becker", "Sofia Alves"]
    quotes = {}
    for i in range(1, 21):
        quotes[str(i)] = {"id": i, "p": "quotes/%d.jpg" % i, "a": authors[i % 5],
                          "au": "https://example.com/artists/%d" % (i % 5 + 1)}
    write_json(os.path.join(STUBS, "realtime-data", "database.json"),
               {"quotes": quotes, "setInfo": {"quotes": {"minId": 1, "maxId": 20}}})
    docs = {}
    for (i, title, header, tags, text) in ARTICLES:
        docs[str(i)] = {"id": i, "type": "Love", "title": title, "header": header, "tags": tags,
                        "content": "<h2>%s</h2><p>%s</p>" % (title, text), "author": "Editorial team",
                        "imgSrc": "Local sample image", "src": "https://example.com/articles/%d" % i,
                        "imgPath": "articles/%d.jpg" % ((i - 1) % 5 + 1)}
    write_json(os.path.join(STUBS, "firestore-data", "firestore.json"), {"articles": docs})
    # image server: PNG data under the .jpg names the app asks for (decoders read the content)
    img = os.path.join(STUBS, "image-server")
    for i in range(1, 21):
        png(os.path.join(img, "quotes", "%d.jpg" % i), COLORS[i % 10], 96, 96)
    for i in range(1, 6):
        png(os.path.join(img, "todayquotebg", "%d.jpg" % i), COLORS[i], 160, 90)
        png(os.path.join(img, "todayimagequotebg", "%d.jpg" % i), COLORS[i + 4], 160, 90)
        png(os.path.join(img, "articles", "%d.jpg" % i), COLORS[i + 2], 160, 90)
    for n in ("app_banner_1", "app_banner_2"):
        png(os.path.join(img, "banners", "%s.png" % n), (255, 193, 7), 320, 100)


def main():
    db = os.path.join(HERE, "db", "lb.db")
    os.makedirs(os.path.dirname(db), exist_ok=True)
    build_db(db)
    with zipfile.ZipFile(os.path.join(HERE, "db", "db.zip"), "w", zipfile.ZIP_DEFLATED) as z:
        z.write(db, "lb.db")
    os.remove(db)
    png(os.path.join(HERE, "icons", "app_icon_1.png"), (233, 30, 99))
    png(os.path.join(HERE, "icons", "app_icon_2.png"), (63, 81, 181))
    png(os.path.join(HERE, "icons", "app_icon_3.png"), (0, 150, 136))
    png(os.path.join(HERE, "thumbs", "video_1.png"), (244, 67, 54), 160, 90)
    png(os.path.join(HERE, "thumbs", "video_2.png"), (156, 39, 176), 160, 90)
    png(os.path.join(HERE, "banners", "new_app_banner.png"), (255, 152, 0), 320, 100)
    build_others()


if __name__ == "__main__":
    main()
