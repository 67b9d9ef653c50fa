-- Seed of the stand-in server's in-memory H2 database (see StandInServer.java).
-- Expressions 1-12 pass the app's default filter (state=1, face_pic!=0, gold=0): ten on page 1, two on page 2.
-- 13 is priced, 14 is taken down (state 0), 15 has no face picture; stime and download_count give different orders.
CREATE TABLE bx_expression (id INT PRIMARY KEY, name VARCHAR(64), state INT, face_pic INT, gold INT,
    stime TIMESTAMP, download_count INT, preview VARCHAR(64));
CREATE TABLE bx_expression_gif (id INT AUTO_INCREMENT PRIMARY KEY, expression_id INT, file_name VARCHAR(64));
CREATE TABLE app_version (version_code INT, version_name VARCHAR(16), notes VARCHAR(255));
CREATE TABLE feedback (id INT AUTO_INCREMENT PRIMARY KEY, message VARCHAR(4000));

INSERT INTO bx_expression VALUES
 (1, '熊猫人', 1, 1, 0, '2013-01-05 10:00:00', 120, 'red.gif'),
 (2, 'Bob''s cat', 1, 1, 0, '2013-01-12 10:00:00', 240, 'green.gif'),
 (3, '兔斯基', 1, 1, 0, '2013-02-03 10:00:00', 980, 'blue.gif'),
 (4, 'Happy Dog', 1, 1, 0, '2013-02-20 10:00:00', 35, 'yellow.gif'),
 (5, '萌萌哒', 1, 1, 0, '2013-03-08 10:00:00', 560, 'purple.gif'),
 (6, 'Grumpy Frog', 1, 1, 0, '2013-03-22 10:00:00', 75, 'cyan.gif'),
 (7, '哈哈笑', 1, 1, 0, '2013-04-10 10:00:00', 410, 'red_green.gif'),
 (8, 'Sleepy Owl', 1, 1, 0, '2013-04-28 10:00:00', 15, 'blue_yellow_purple.gif'),
 (9, '小黄鸡', 1, 1, 0, '2013-05-15 10:00:00', 730, 'yellow.gif'),
 (10, 'Dancing Bear', 1, 1, 0, '2013-06-02 10:00:00', 5, 'red.gif'),
 (11, '大眼猫', 1, 1, 0, '2013-06-19 10:00:00', 300, 'green.gif'),
 (12, 'Rainy Day', 1, 1, 0, '2013-07-07 10:00:00', 150, 'blue.gif'),
 (13, '金币表情', 1, 1, 5, '2013-07-20 10:00:00', 900, 'purple.gif'),
 (14, '下架表情', 0, 1, 0, '2013-08-01 10:00:00', 1000, 'cyan.gif'),
 (15, 'No Face', 1, 0, 0, '2013-08-15 10:00:00', 800, 'red.gif');

INSERT INTO bx_expression_gif (expression_id, file_name) VALUES
 (1, 'red.gif'), (1, 'red_green.gif'), (1, 'blue.gif'),
 (2, 'green.gif'), (2, 'blue_yellow_purple.gif'),
 (3, 'blue.gif'), (3, 'yellow.gif'), (3, 'red_green.gif'),
 (4, 'yellow.gif'), (4, 'purple.gif'),
 (5, 'purple.gif'), (5, 'cyan.gif'), (5, 'blue_yellow_purple.gif'),
 (6, 'cyan.gif'), (6, 'red.gif'),
 (7, 'red_green.gif'), (7, 'green.gif'), (7, 'yellow.gif'),
 (8, 'blue_yellow_purple.gif'), (8, 'blue.gif'),
 (9, 'yellow.gif'), (9, 'red.gif'), (9, 'cyan.gif'),
 (10, 'red.gif'), (10, 'purple.gif'),
 (11, 'green.gif'), (11, 'red_green.gif'), (11, 'blue.gif'),
 (12, 'blue.gif'), (12, 'green.gif'),
 (13, 'purple.gif'), (13, 'yellow.gif'),
 (14, 'cyan.gif'), (14, 'red.gif'),
 (15, 'red.gif'), (15, 'blue_yellow_purple.gif');

INSERT INTO app_version VALUES (2, '1.1', '新增表情搜索和涂鸦分享 / Expression search and doodle sharing');
