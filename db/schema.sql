-- Accounts: read by Login.NewUser, Login.ChangePasscode, Login.ChangeUsername and Login.LoginCheck.
-- Each user's awards live in a database of the user's own name, made by Login.mainLoop and Login.awardLoop.
CREATE DATABASE IF NOT EXISTS javabase;
CREATE TABLE IF NOT EXISTS javabase.user_info (
  username VARCHAR(64) NOT NULL PRIMARY KEY,
  password VARCHAR(255) NOT NULL
) DEFAULT CHARSET utf8mb4 COLLATE utf8mb4_bin;
