CREATE TABLE remedies (type_id INTEGER PRIMARY KEY, REMEDIE_NAME TEXT, IMAGE_NAME TEXT);
CREATE TABLE items (type_id INTEGER, sub_type_id INTEGER, title TEXT, image_name TEXT, body TEXT, PRIMARY KEY (type_id, sub_type_id));
CREATE TABLE bookmarks (type_id INTEGER, sub_type_id INTEGER, name TEXT, image_name TEXT, PRIMARY KEY (type_id, sub_type_id));
CREATE TABLE read_items (type_id INTEGER, sub_type_id INTEGER, PRIMARY KEY (type_id, sub_type_id));
INSERT INTO remedies VALUES (1, 'Verses on Kindness', 'logo'), (2, 'Verses on Learning', 'logo'), (3, 'Verses on Friendship', 'logo');
INSERT INTO items VALUES
(1, 1, 'A Kind Word', 'logo', 'A kind word costs nothing to give, yet it feeds a tired heart for a whole day.'),
(1, 2, 'The Open Hand', NULL, 'The hand that gives stays light. The hand that only takes grows heavy and slow.'),
(2, 1, 'The Lamp', 'logo', 'Learning is a lamp no thief can carry off. Share its light and it burns brighter.'),
(2, 2, 'Drop by Drop', NULL, 'Drop by drop the pot is filled, line by line the mind is built.'),
(2, 3, 'The Question', 'logo', 'Ask what you do not know. A question asked today saves a mistake tomorrow.'),
(3, 1, 'The Old Friend', 'logo', 'A friend who stays in the rain is worth more than a crowd in the sun.'),
(3, 2, 'Two Oars', NULL, 'Two oars move the boat. One alone only turns it in circles.');
