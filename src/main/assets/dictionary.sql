-- The bundled English-Swahili database. Build dictionary.db from this file (in src/main/assets):
--   rm -f dictionary.db && sqlite3 dictionary.db < dictionary.sql
-- database.DatabaseHelper copies dictionary.db to the app's database path on first use.

PRAGMA user_version = 1;

BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Dictionary words; fav is '1' for a favourite, else '0'.
CREATE TABLE words (
    id INTEGER PRIMARY KEY,
    english TEXT NOT NULL,
    swahili TEXT NOT NULL,
    fav TEXT NOT NULL DEFAULT '0'
);

INSERT INTO words (english, swahili) VALUES
    ('water', 'maji'),
    ('food', 'chakula'),
    ('house', 'nyumba'),
    ('book', 'kitabu'),
    ('child', 'mtoto'),
    ('mother', 'mama'),
    ('father', 'baba'),
    ('friend', 'rafiki'),
    ('school', 'shule'),
    ('teacher', 'mwalimu'),
    ('tree', 'mti'),
    ('sun', 'jua'),
    ('moon', 'mwezi'),
    ('star', 'nyota'),
    ('rain', 'mvua'),
    ('river', 'mto'),
    ('sea', 'bahari'),
    ('road', 'barabara, njia'),
    ('car', 'gari'),
    ('dog', 'mbwa'),
    ('cat', 'paka'),
    ('cow', 'ng''ombe'),
    ('bird', 'ndege'),
    ('fish', 'samaki'),
    ('lion', 'simba'),
    ('fire', 'moto'),
    ('bread', 'mkate'),
    ('rice', 'wali, mchele'),
    ('milk', 'maziwa'),
    ('tea', 'chai'),
    ('salt', 'chumvi'),
    ('egg', 'yai'),
    ('meat', 'nyama'),
    ('fruit', 'tunda, matunda'),
    ('hand', 'mkono'),
    ('head', 'kichwa'),
    ('eye', 'jicho'),
    ('ear', 'sikio'),
    ('heart', 'moyo'),
    ('love', 'upendo'),
    ('peace', 'amani'),
    ('money', 'pesa, fedha'),
    ('market', 'soko'),
    ('city', 'jiji'),
    ('people', 'watu'),
    ('family', 'familia'),
    ('name', 'jina'),
    ('door', 'mlango'),
    ('table', 'meza'),
    ('chair', 'kiti'),
    ('bed', 'kitanda'),
    ('day', 'siku'),
    ('night', 'usiku'),
    ('time', 'wakati, saa'),
    ('today', 'leo'),
    ('tomorrow', 'kesho'),
    ('big', 'kubwa'),
    ('small', 'ndogo'),
    ('good', 'nzuri, njema'),
    ('eat', 'kula'),
    ('drink', 'kunywa'),
    ('walk', 'kutembea'),
    ('sleep', 'kulala'),
    ('read', 'kusoma'),
    ('write', 'kuandika'),
    ('speak', 'kuzungumza, kusema'),
    ('buy', 'kununua'),
    ('work', 'kazi'),
    ('help', 'msaada'),
    ('word', 'neno'),
    ('language', 'lugha'),
    ('question', 'swali'),
    ('answer', 'jibu'),
    ('doctor', 'daktari'),
    ('hospital', 'hospitali'),
    ('journey', 'safari'),
    ('hello', 'jambo, habari'),
    ('welcome', 'karibu'),
    ('goodbye', 'kwaheri'),
    ('thank you', 'asante');

-- Idiom groups and their English idioms; meaning is simple HTML (Swahili in bold, then English).
CREATE TABLE idiom_groups (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);

CREATE TABLE idioms (
    id INTEGER PRIMARY KEY,
    group_id INTEGER NOT NULL REFERENCES idiom_groups (id),
    idiom TEXT NOT NULL,
    meaning TEXT NOT NULL
);

INSERT INTO idiom_groups (id, name) VALUES
    (1, 'Feelings and Mood'),
    (2, 'Work and Study'),
    (3, 'Time'),
    (4, 'Money');

INSERT INTO idioms (group_id, idiom, meaning) VALUES
    (1, 'On cloud nine', '<b>Kuwa na furaha kubwa sana</b><br/>Extremely happy.'),
    (1, 'Over the moon', '<b>Kufurahi mno</b><br/>Delighted.'),
    (1, 'Down in the dumps', '<b>Kuwa na huzuni</b><br/>Feeling sad and low.'),
    (1, 'Have butterflies in your stomach', '<b>Kuwa na wasiwasi</b><br/>To feel nervous.'),
    (2, 'Burn the midnight oil', '<b>Kufanya kazi hadi usiku wa manane</b><br/>To work late into the night.'),
    (2, 'Hit the books', '<b>Kusoma kwa bidii</b><br/>To study hard.'),
    (2, 'Pull your weight', '<b>Kufanya sehemu yako ya kazi</b><br/>To do your fair share of the work.'),
    (2, 'Back to the drawing board', '<b>Kuanza upya</b><br/>To start again after a plan has failed.'),
    (3, 'Once in a blue moon', '<b>Mara chache sana</b><br/>Very rarely.'),
    (3, 'In the nick of time', '<b>Dakika za mwisho</b><br/>Just in time, at the last moment.'),
    (3, 'Better late than never', '<b>Ni bora kuchelewa kuliko kutofika kabisa</b><br/>It is better to do something late than not at all.'),
    (3, 'Call it a day', '<b>Kumaliza kazi ya siku</b><br/>To stop working for the day.'),
    (4, 'Cost an arm and a leg', '<b>Ghali mno</b><br/>Very expensive.'),
    (4, 'Save for a rainy day', '<b>Kuweka akiba kwa siku za shida</b><br/>To keep money for hard times.'),
    (4, 'Money talks', '<b>Pesa ina nguvu</b><br/>Money brings power and influence.');

-- Phrase categories (English name, Swahili label) and their English phrases with the Swahili.
CREATE TABLE phrase_categories (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    label TEXT NOT NULL
);

CREATE TABLE phrases (
    id INTEGER PRIMARY KEY,
    category_id INTEGER NOT NULL REFERENCES phrase_categories (id),
    english TEXT NOT NULL,
    swahili TEXT NOT NULL
);

INSERT INTO phrase_categories (id, name, label) VALUES
    (1, 'Greetings', 'Salamu'),
    (2, 'Shopping', 'Ununuzi'),
    (3, 'Travel', 'Safari'),
    (4, 'At the Restaurant', 'Mgahawani');

INSERT INTO phrases (category_id, english, swahili) VALUES
    (1, 'Hello, how are you?', 'Habari yako?'),
    (1, 'I am fine, thank you.', 'Nzuri, asante.'),
    (1, 'Good morning.', 'Habari za asubuhi.'),
    (1, 'What is your name?', 'Jina lako ni nani?'),
    (1, 'My name is Amina.', 'Jina langu ni Amina.'),
    (1, 'See you tomorrow.', 'Tuonane kesho.'),
    (2, 'How much is this?', 'Hii ni bei gani?'),
    (2, 'It is too expensive.', 'Ni ghali sana.'),
    (2, 'Please lower the price.', 'Tafadhali punguza bei.'),
    (2, 'I want to buy bread.', 'Nataka kununua mkate.'),
    (2, 'Do you have change?', 'Una chenji?'),
    (3, 'Where is the bus station?', 'Kituo cha basi kiko wapi?'),
    (3, 'I am lost.', 'Nimepotea.'),
    (3, 'Turn left.', 'Pinda kushoto.'),
    (3, 'Turn right.', 'Pinda kulia.'),
    (3, 'How far is it?', 'Ni umbali gani?'),
    (4, 'I am hungry.', 'Nina njaa.'),
    (4, 'I would like some water.', 'Ningependa maji.'),
    (4, 'The food is delicious.', 'Chakula ni kitamu.'),
    (4, 'I do not eat meat.', 'Sili nyama.'),
    (4, 'The bill, please.', 'Naomba bili, tafadhali.');

-- Sentences: an English word, its Swahili meaning and an example in Swahili with its English.
CREATE TABLE sentences (
    id INTEGER PRIMARY KEY,
    word TEXT NOT NULL,
    meaning TEXT NOT NULL,
    example TEXT NOT NULL
);

INSERT INTO sentences (word, meaning, example) VALUES
    ('water', 'maji', 'Ninakunywa maji kila asubuhi. (I drink water every morning.)'),
    ('market', 'soko', 'Mama anaenda sokoni kununua matunda. (Mother is going to the market to buy fruit.)'),
    ('book', 'kitabu', 'Kitabu hiki ni kizuri sana. (This book is very good.)'),
    ('friend', 'rafiki', 'Rafiki yangu anaishi Mombasa. (My friend lives in Mombasa.)'),
    ('school', 'shule', 'Watoto wanaenda shule asubuhi. (The children go to school in the morning.)'),
    ('rain', 'mvua', 'Mvua inanyesha leo. (It is raining today.)'),
    ('food', 'chakula', 'Chakula kiko tayari. (The food is ready.)'),
    ('house', 'nyumba', 'Nyumba yetu ni kubwa. (Our house is big.)'),
    ('teacher', 'mwalimu', 'Mwalimu anafundisha Kiswahili. (The teacher teaches Swahili.)'),
    ('tomorrow', 'kesho', 'Tutasafiri kesho. (We will travel tomorrow.)'),
    ('doctor', 'daktari', 'Daktari yuko hospitalini. (The doctor is at the hospital.)'),
    ('language', 'lugha', 'Kiswahili ni lugha nzuri. (Swahili is a beautiful language.)'),
    ('sleep', 'kulala', 'Mtoto analala sasa. (The child is sleeping now.)'),
    ('read', 'kusoma', 'Ninapenda kusoma vitabu. (I like reading books.)');

COMMIT;
